/*
 * Connects OfferFragment's RecyclerView field to the inflated layout: the constructor looks up
 * recycler_offer_items in the given view, and unbind sets the field back to null.
 */
package com.selravia.myphonemate.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selravia.myphonemate.R;

public class OfferFragment_ViewBinding implements Unbinder {
  private OfferFragment target;

  @UiThread
  public OfferFragment_ViewBinding(OfferFragment target, View source) {
    this.target = target;

    // If the id is absent or the view is not a RecyclerView, this fails with an exception that
    // names the field.
    target.recycler_offer_items = Utils.findRequiredViewAsType(source, R.id.recycler_offer_items, "field 'recycler_offer_items'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OfferFragment target = this.target;
    // The target is cleared before the field, so a second unbind throws instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycler_offer_items = null;
  }
}
