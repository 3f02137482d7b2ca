/*
 * Binds the single image view of an AllHomeImageRecyclerAdapter holder and clears it again on
 * unbind. The holder's constructor creates this binding through ButterKnife.bind.
 */
package com.sollatec.mehandi.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sollatec.mehandi.R;

public class AllHomeImageRecyclerAdapter$ViewHolder_ViewBinding implements Unbinder {
  private AllHomeImageRecyclerAdapter.ViewHolder target;

  @UiThread
  public AllHomeImageRecyclerAdapter$ViewHolder_ViewBinding(
      AllHomeImageRecyclerAdapter.ViewHolder target, View source) {
    this.target = target;

    // The description string names the field in the error ButterKnife raises when the row has no
    // ImageView with this id.
    target.imgHomeImage = Utils.findRequiredViewAsType(source, R.id.imgHomeImage, "field 'imgHomeImage'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AllHomeImageRecyclerAdapter.ViewHolder target = this.target;
    // Nulling target before clearing the field makes unbind one-shot: a repeat call throws
    // IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgHomeImage = null;
  }
}
