/*
 * Stores HomeFragment's grid, header, title and refresh image, and sends clicks on the refresh
 * image to RefreshCall. The refresh view is also kept in imgRefreashView so unbind can remove its
 * listener, which holds the fragment.
 */
package com.sollatec.mehandi.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sollatec.mehandi.R;

/**
 * Binds HomeFragment's views and the refresh click. A missing or wrongly typed view throws an error
 * naming the field.
 */
public class HomeFragment_ViewBinding implements Unbinder {
  private HomeFragment target;

  private View imgRefreashView;

  @UiThread
  public HomeFragment_ViewBinding(final HomeFragment target, View source) {
    this.target = target;

    View view;
    target.gridView = Utils.findRequiredViewAsType(source, R.id.gridView, "field 'gridView'", GridView.class);
    target.relheader = Utils.findRequiredViewAsType(source, R.id.relheader, "field 'relheader'", RelativeLayout.class);
    target.txtHome = Utils.findRequiredViewAsType(source, R.id.txtHome, "field 'txtHome'", TextView.class);
    // Found as a plain view first because it serves both as the imgRefreash field and as the click
    // source; the message names both if the id is missing.
    view = Utils.findRequiredView(source, R.id.imgRefreash, "field 'imgRefreash' and method 'RefreshCall'");
    target.imgRefreash = Utils.castView(view, R.id.imgRefreash, "field 'imgRefreash'", ImageView.class);
    imgRefreashView = view;
    // ButterKnife's debouncing listener ignores further clicks until the main thread has handled
    // the first, so a quick double tap refreshes once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.RefreshCall();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.gridView = null;
    target.relheader = null;
    target.txtHome = null;
    target.imgRefreash = null;

    // Removing the listener cuts the view's link back to the fragment before the reference is
    // dropped.
    imgRefreashView.setOnClickListener(null);
    imgRefreashView = null;
  }
}
