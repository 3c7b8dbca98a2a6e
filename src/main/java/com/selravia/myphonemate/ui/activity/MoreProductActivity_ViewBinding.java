/*
 * Connects MoreProductActivity's annotated view fields to views in a layout, and clears them
 * again. The one-argument constructor searches the whole window. The two-argument one looks up
 * each id in the given view and requires it to exist with the stated type. unbind clears the
 * target and its fields, and a second call throws IllegalStateException.
 */
package com.selravia.myphonemate.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selravia.myphonemate.R;
import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayout;

public class MoreProductActivity_ViewBinding implements Unbinder {
  private MoreProductActivity target;

  @UiThread
  public MoreProductActivity_ViewBinding(MoreProductActivity target) {
    // The decor view is the window's root, so ids anywhere in the content view are found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MoreProductActivity_ViewBinding(MoreProductActivity target, View source) {
    this.target = target;

    // A missing id or wrong type throws, with the quoted field description used in the error
    // message.
    target.recycler_items = Utils.findRequiredViewAsType(source, R.id.recycler_items, "field 'recycler_items'", RecyclerView.class);
    target.tv_filter_count = Utils.findRequiredViewAsType(source, R.id.tv_filter_count, "field 'tv_filter_count'", TextView.class);
    target.ll_add_to_cart = Utils.findRequiredViewAsType(source, R.id.ll_add_to_cart, "field 'll_add_to_cart'", LinearLayout.class);
    target.ll_filter = Utils.findRequiredViewAsType(source, R.id.ll_filter, "field 'll_filter'", LinearLayout.class);
    target.tv_case_info = Utils.findRequiredViewAsType(source, R.id.tv_case_info, "field 'tv_case_info'", TextView.class);
    target.txt_nav_icon = Utils.findRequiredViewAsType(source, R.id.txt_nav_icon, "field 'txt_nav_icon'", TextView.class);
    target.swipyrefreshlayout = Utils.findRequiredViewAsType(source, R.id.swipyrefreshlayout, "field 'swipyrefreshlayout'", SwipyRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MoreProductActivity target = this.target;
    // Guards against unbinding twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is released before the fields are nulled, so the binding no longer holds the
    // activity.
    this.target = null;

    target.recycler_items = null;
    target.tv_filter_count = null;
    target.ll_add_to_cart = null;
    target.ll_filter = null;
    target.tv_case_info = null;
    target.txt_nav_icon = null;
    target.swipyrefreshlayout = null;
  }
}
