/*
 * Connects SelectAddrActivity's three non-static view fields to its layout and clears them on
 * unbind. The one-argument constructor searches the activity's window decor view, and Butter
 * Knife's findRequiredViewAsType throws if an ID is missing or has the wrong type. The two static
 * layouts are not handled here; onCreate finds them itself.
 */
package com.selravia.myphonemate.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selravia.myphonemate.R;

public class SelectAddrActivity_ViewBinding implements Unbinder {
  private SelectAddrActivity target;

  @UiThread
  public SelectAddrActivity_ViewBinding(SelectAddrActivity target) {
    // The decor view holds the layout only after setContentView, so binding has to follow it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SelectAddrActivity_ViewBinding(SelectAddrActivity target, View source) {
    this.target = target;

    target.recycler_addr_items = Utils.findRequiredViewAsType(source, R.id.recycler_addr_items, "field 'recycler_addr_items'", RecyclerView.class);
    target.tv_add_addr_button = Utils.findRequiredViewAsType(source, R.id.tv_add_addr_button, "field 'tv_add_addr_button'", TextView.class);
    target.txt_nav_icon = Utils.findRequiredViewAsType(source, R.id.txt_nav_icon, "field 'txt_nav_icon'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectAddrActivity target = this.target;
    // Unbinding twice throws, since the first call has already dropped target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycler_addr_items = null;
    target.tv_add_addr_button = null;
    target.txt_nav_icon = null;
  }
}
