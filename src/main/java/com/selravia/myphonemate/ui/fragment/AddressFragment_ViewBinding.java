/*
 * Binds AddressFragment's address list and add-address button text view from the root view the
 * caller passes, and nulls both on unbind. A missing id or a view of another class throws at bind
 * time.
 */
package com.selravia.myphonemate.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selravia.myphonemate.R;

public class AddressFragment_ViewBinding implements Unbinder {
  private AddressFragment target;

  @UiThread
  public AddressFragment_ViewBinding(AddressFragment target, View source) {
    this.target = target;

    target.recycler_addr_items = Utils.findRequiredViewAsType(source, R.id.recycler_addr_items, "field 'recycler_addr_items'", RecyclerView.class);
    target.tv_add_addr_button = Utils.findRequiredViewAsType(source, R.id.tv_add_addr_button, "field 'tv_add_addr_button'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddressFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target first makes a repeated unbind throw.
    this.target = null;

    target.recycler_addr_items = null;
    target.tv_add_addr_button = null;
  }
}
