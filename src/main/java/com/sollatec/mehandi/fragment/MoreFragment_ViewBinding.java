/*
 * Binds a MoreFragment's views from an inflated layout and sends taps on its rows to the
 * fragment's handler methods. The constructor finds each required view by id, casts it and stores
 * it in the fragment's fields. The six row layouts also get click listeners, and three of them get
 * long-press listeners that forward to onLongPressed. This class keeps its own references to those
 * six rows so that unbind can detach their listeners. unbind clears target first, so a second call
 * throws, and then nulls every bound field and listener.
 */
package com.sollatec.mehandi.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sollatec.mehandi.R;

public class MoreFragment_ViewBinding implements Unbinder {
  /**
   * Non-null only while bound; unbind uses it as the flag that the bindings are still live.
   */
  private MoreFragment target;

  /**
   * These six references exist only so unbind can remove listeners, because the fragment's own
   * fields are nulled before that step.
   */
  private View layWebsiteView;
  private View layTermsOfServiceView;
  private View layAboutUsView;
  private View trEmailusView;
  private View trRateUsView;
  private View trShareAppView;

  @UiThread
  public MoreFragment_ViewBinding(final MoreFragment target, View source) {
    this.target = target;

    // A view that is missing or of the wrong type fails here, and the error quotes the description
    // string.
    target.textView = Utils.findRequiredViewAsType(source, R.id.textView, "field 'textView'", TextView.class);
    target.tvfav = Utils.findRequiredViewAsType(source, R.id.tvfav, "field 'tvfav'", TextView.class);
    target.layFav = Utils.findRequiredViewAsType(source, R.id.layFav, "field 'layFav'", LinearLayout.class);
    target.tvWebSite = Utils.findRequiredViewAsType(source, R.id.tvWebSite, "field 'tvWebSite'", TextView.class);
    View view;
    // One lookup serves the field and both listeners, so the description names all three for the
    // error message.
    view = Utils.findRequiredView(source, R.id.layWebsite, "field 'layWebsite', method 'layWebsite', and method 'onLongPressed'");
    target.layWebsite = Utils.castView(view, R.id.layWebsite, "field 'layWebsite'", LinearLayout.class);
    layWebsiteView = view;
    // The debouncing listener collapses rapid repeated taps into one call, so a double tap cannot
    // start the action twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.layWebsite();
      }
    });
    view.setOnLongClickListener(new View.OnLongClickListener() {
      @Override
      public boolean onLongClick(View p0) {
        // The boolean from onLongPressed decides whether the long press is consumed; when it
        // returns true, no click follows the release.
        return target.onLongPressed(p0);
      }
    });
    target.tvTermsOfService = Utils.findRequiredViewAsType(source, R.id.tvTermsOfService, "field 'tvTermsOfService'", TextView.class);
    view = Utils.findRequiredView(source, R.id.layTermsOfService, "field 'layTermsOfService', method 'layTermsOfService', and method 'onLongPressed'");
    target.layTermsOfService = Utils.castView(view, R.id.layTermsOfService, "field 'layTermsOfService'", LinearLayout.class);
    layTermsOfServiceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.layTermsOfService();
      }
    });
    view.setOnLongClickListener(new View.OnLongClickListener() {
      @Override
      public boolean onLongClick(View p0) {
        return target.onLongPressed(p0);
      }
    });
    target.tvAboutUs = Utils.findRequiredViewAsType(source, R.id.tvAboutUs, "field 'tvAboutUs'", TextView.class);
    view = Utils.findRequiredView(source, R.id.layAboutUs, "field 'layAboutUs', method 'layAboutUs', and method 'onLongPressed'");
    target.layAboutUs = Utils.castView(view, R.id.layAboutUs, "field 'layAboutUs'", LinearLayout.class);
    layAboutUsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.layAboutUs();
      }
    });
    view.setOnLongClickListener(new View.OnLongClickListener() {
      @Override
      public boolean onLongClick(View p0) {
        return target.onLongPressed(p0);
      }
    });
    target.tvEmailus = Utils.findRequiredViewAsType(source, R.id.tvEmailus, "field 'tvEmailus'", TextView.class);
    // The three rows from here on have no long-press handler, so they get only a click listener,
    // and unbind clears only that one.
    view = Utils.findRequiredView(source, R.id.trEmailus, "field 'trEmailus' and method 'trEmailus'");
    target.trEmailus = Utils.castView(view, R.id.trEmailus, "field 'trEmailus'", LinearLayout.class);
    trEmailusView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.trEmailus();
      }
    });
    target.tvRateUs = Utils.findRequiredViewAsType(source, R.id.tvRateUs, "field 'tvRateUs'", TextView.class);
    view = Utils.findRequiredView(source, R.id.trRateUs, "field 'trRateUs' and method 'trRateUs'");
    target.trRateUs = Utils.castView(view, R.id.trRateUs, "field 'trRateUs'", LinearLayout.class);
    trRateUsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.trRateUs();
      }
    });
    target.tvShareApp = Utils.findRequiredViewAsType(source, R.id.tvShareApp, "field 'tvShareApp'", TextView.class);
    view = Utils.findRequiredView(source, R.id.trShareApp, "field 'trShareApp' and method 'trShareApp'");
    target.trShareApp = Utils.castView(view, R.id.trShareApp, "field 'trShareApp'", LinearLayout.class);
    trShareAppView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.trShareApp();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // The field is copied and nulled before any cleanup, so a repeated call finds null and throws
    // instead of touching released views.
    MoreFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling these fields lets the fragment drop its references to the views once they are gone.
    target.textView = null;
    target.tvfav = null;
    target.layFav = null;
    target.tvWebSite = null;
    target.layWebsite = null;
    target.tvTermsOfService = null;
    target.layTermsOfService = null;
    target.tvAboutUs = null;
    target.layAboutUs = null;
    target.tvEmailus = null;
    target.trEmailus = null;
    target.tvRateUs = null;
    target.trRateUs = null;
    target.tvShareApp = null;
    target.trShareApp = null;

    // Each anonymous listener captures the final target, so a listener left on a view would keep
    // the fragment reachable and could call it after unbind.
    layWebsiteView.setOnClickListener(null);
    layWebsiteView.setOnLongClickListener(null);
    layWebsiteView = null;
    layTermsOfServiceView.setOnClickListener(null);
    layTermsOfServiceView.setOnLongClickListener(null);
    layTermsOfServiceView = null;
    layAboutUsView.setOnClickListener(null);
    layAboutUsView.setOnLongClickListener(null);
    layAboutUsView = null;
    trEmailusView.setOnClickListener(null);
    trEmailusView = null;
    trRateUsView.setOnClickListener(null);
    trRateUsView = null;
    trShareAppView.setOnClickListener(null);
    trShareAppView = null;
  }
}
