/*
 * Binds CategoryImageGridActivity's annotated fields to views in its layout and wires the back
 * view's click to the activity's layBack method. The constructor looks up each required view by
 * id, casts it and stores it on the target. unbind reverses this once, clearing the fields and the
 * click listener.
 */
package com.sollatec.mehandi.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sollatec.mehandi.R;

public class CategoryImageGridActivity_ViewBinding implements Unbinder {
  private CategoryImageGridActivity target;

  /**
   * Keeps the back view so unbind can remove its click listener.
   */
  private View view2131624065;

  @UiThread
  public CategoryImageGridActivity_ViewBinding(CategoryImageGridActivity target) {
    // Uses the window's decor view as the root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CategoryImageGridActivity_ViewBinding(final CategoryImageGridActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.layBack, "field 'layBack' and method 'layBack'");
    target.layBack = Utils.castView(view, R.id.layBack, "field 'layBack'", LinearLayout.class);
    view2131624065 = view;
    // The debouncing listener drops rapid repeat clicks before calling layBack.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.layBack();
      }
    });
    target.relheader = Utils.findRequiredViewAsType(source, R.id.relheader, "field 'relheader'", RelativeLayout.class);
    target.categoryGridImage = Utils.findRequiredViewAsType(source, R.id.categoryGridImage, "field 'categoryGridImage'", GridView.class);
    target.txtHeader = Utils.findRequiredViewAsType(source, R.id.txtHeader, "field 'txtHeader'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CategoryImageGridActivity target = this.target;
    // A second unbind fails here, since the first one cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layBack = null;
    target.relheader = null;
    target.categoryGridImage = null;
    target.txtHeader = null;

    view2131624065.setOnClickListener(null);
    view2131624065 = null;
  }
}
