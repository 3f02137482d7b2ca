/*
 * The constructor finds each of the six views by id in the source view, checks its type and stores
 * it in the fragment's field of the same name; unbind reverses this by setting those fields back
 * to null.
 */
package com.sollatec.mehandi.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.SearchView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sollatec.mehandi.R;

/**
 * Binds CategoriesFragment's views. A missing or wrongly typed view throws an error naming the
 * field.
 */
public class CategoriesFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; null marks the binding as cleared.
   */
  private CategoriesFragment target;

  @UiThread
  public CategoriesFragment_ViewBinding(CategoriesFragment target, View source) {
    this.target = target;

    target.frag = Utils.findRequiredViewAsType(source, R.id.frag, "field 'frag'", FrameLayout.class);
    target.srchHint = Utils.findRequiredViewAsType(source, R.id.srchHint, "field 'srchHint'", TextView.class);
    target.searchView = Utils.findRequiredViewAsType(source, R.id.searchView, "field 'searchView'", SearchView.class);
    target.relSearch = Utils.findRequiredViewAsType(source, R.id.relSearch, "field 'relSearch'", RelativeLayout.class);
    target.lstcategories = Utils.findRequiredViewAsType(source, R.id.lstcategories, "field 'lstcategories'", ListView.class);
    target.relheader = Utils.findRequiredViewAsType(source, R.id.relheader, "field 'relheader'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CategoriesFragment target = this.target;
    // A second unbind fails loudly instead of running again on a fragment already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping the view references lets the old view tree be freed while the fragment object lives
    // on.
    target.frag = null;
    target.srchHint = null;
    target.searchView = null;
    target.relSearch = null;
    target.lstcategories = null;
    target.relheader = null;
  }
}
