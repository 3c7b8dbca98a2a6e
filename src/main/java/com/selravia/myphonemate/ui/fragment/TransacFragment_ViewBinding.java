/*
 * Connects TransacFragment's RecyclerView field to the inflated layout: the constructor looks up
 * recycler_trans_items in the given view, and unbind sets the field back to null.
 */
package com.selravia.myphonemate.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selravia.myphonemate.R;

public class TransacFragment_ViewBinding implements Unbinder {
  private TransacFragment target;

  @UiThread
  public TransacFragment_ViewBinding(TransacFragment target, View source) {
    this.target = target;

    // Throws an exception naming the field if the id is missing or the view is not a RecyclerView.
    target.recycler_trans_items = Utils.findRequiredViewAsType(source, R.id.recycler_trans_items, "field 'recycler_trans_items'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TransacFragment target = this.target;
    // The target is cleared first, so a repeated unbind fails here instead of clearing the field
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycler_trans_items = null;
  }
}
