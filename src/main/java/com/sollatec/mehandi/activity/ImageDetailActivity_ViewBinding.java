/*
 * Binds ImageDetailActivity's annotated fields to views in its layout and routes clicks on four of
 * them to the activity's same-named methods: back, download, favorite and share. The constructor
 * finds each required view by id, casts it and stores it on the target. The four clickable views
 * are also kept here so unbind can detach their listeners. unbind clears the target's seven
 * fields, then removes and forgets each listener, and it may run only once.
 */
package com.sollatec.mehandi.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sollatec.mehandi.R;

public class ImageDetailActivity_ViewBinding implements Unbinder {
  private ImageDetailActivity target;

  /**
   * These four fields hold the back, download, favorite and share views, in that order, for
   * unbind.
   */
  private View view2131624065;

  private View view2131624072;

  private View view2131624073;

  private View view2131624074;

  @UiThread
  public ImageDetailActivity_ViewBinding(ImageDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Lookups run in a fixed order; the first required view that is absent or of another type makes
   * Utils throw, which stops binding there.
   */
  @UiThread
  public ImageDetailActivity_ViewBinding(final ImageDetailActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.layBack, "field 'layBack' and method 'layBack'");
    target.layBack = Utils.castView(view, R.id.layBack, "field 'layBack'", LinearLayout.class);
    view2131624065 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.layBack();
      }
    });
    view = Utils.findRequiredView(source, R.id.imgDownload, "field 'imgDownload' and method 'imgDownload'");
    target.imgDownload = Utils.castView(view, R.id.imgDownload, "field 'imgDownload'", ImageView.class);
    view2131624072 = view;
    // Like the other three click listeners, this one is debounced, so a quick double tap calls
    // imgDownload once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.imgDownload();
      }
    });
    view = Utils.findRequiredView(source, R.id.imgFav, "field 'imgFav' and method 'imgFav'");
    target.imgFav = Utils.castView(view, R.id.imgFav, "field 'imgFav'", ImageView.class);
    view2131624073 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.imgFav();
      }
    });
    view = Utils.findRequiredView(source, R.id.imgShare, "field 'imgShare' and method 'imgShare'");
    target.imgShare = Utils.castView(view, R.id.imgShare, "field 'imgShare'", ImageView.class);
    view2131624074 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.imgShare();
      }
    });
    // The header, pager and title are bound without click handlers, so unbind only nulls them.
    target.relheader = Utils.findRequiredViewAsType(source, R.id.relheader, "field 'relheader'", RelativeLayout.class);
    target.pager = Utils.findRequiredViewAsType(source, R.id.pager, "field 'pager'", ViewPager.class);
    target.txtHeaderTitle = Utils.findRequiredViewAsType(source, R.id.txtHeaderTitle, "field 'txtHeaderTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ImageDetailActivity target = this.target;
    // Guards against a second unbind, after which the target reference is gone.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layBack = null;
    target.imgDownload = null;
    target.imgFav = null;
    target.imgShare = null;
    target.relheader = null;
    target.pager = null;
    target.txtHeaderTitle = null;

    // Each listener is removed before its stored view is dropped, so the views no longer call into
    // the activity after unbinding.
    view2131624065.setOnClickListener(null);
    view2131624065 = null;
    view2131624072.setOnClickListener(null);
    view2131624072 = null;
    view2131624073.setOnClickListener(null);
    view2131624073 = null;
    view2131624074.setOnClickListener(null);
    view2131624074 = null;
  }
}
