/*
 * Stores the fragment's grid and no-favourites layout, found by id in the source view, and unbind
 * sets both fields back to null.
 */
package com.sollatec.mehandi.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.GridView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sollatec.mehandi.R;

/**
 * Binds FavoriteFragment's grid and its no-favourites block. A missing or wrongly typed view throws
 * an error naming the field.
 */
public class FavoriteFragment_ViewBinding implements Unbinder {
  private FavoriteFragment target;

  @UiThread
  public FavoriteFragment_ViewBinding(FavoriteFragment target, View source) {
    this.target = target;

    target.gridFavorite = Utils.findRequiredViewAsType(source, R.id.gridFavorite, "field 'gridFavorite'", GridView.class);
    target.layNoFav = Utils.findRequiredViewAsType(source, R.id.layNoFav, "field 'layNoFav'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FavoriteFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first means any later unbind hits the check above and throws, so the fields
    // are nulled at most once.
    this.target = null;

    target.gridFavorite = null;
    target.layNoFav = null;
  }
}
