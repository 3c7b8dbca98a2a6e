/*
 * Fills the five Butter Knife fields of a ReviewCartActivity, its two lists, two clickable rows
 * and navigation icon, with views found by id, and clears them on unbind. The activity's static
 * text views are not bound here; it looks those up itself. The one-argument constructor searches
 * the activity's whole window, and the other searches a given root. unbind may run only once.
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

public class ReviewCartActivity_ViewBinding implements Unbinder {
  private ReviewCartActivity target;

  @UiThread
  public ReviewCartActivity_ViewBinding(ReviewCartActivity target) {
    // The decor view is the root of the window, so every id in the activity's layout can be
    // reached.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ReviewCartActivity_ViewBinding(ReviewCartActivity target, View source) {
    this.target = target;

    // Butter Knife throws an error naming the quoted field if the id is missing or is not a
    // RecyclerView.
    target.recycler_cart_items = Utils.findRequiredViewAsType(source, R.id.recycler_cart_items, "field 'recycler_cart_items'", RecyclerView.class);
    target.recycler_recom_items = Utils.findRequiredViewAsType(source, R.id.recycler_recom_items, "field 'recycler_recom_items'", RecyclerView.class);
    target.ll_select_addr = Utils.findRequiredViewAsType(source, R.id.ll_select_addr, "field 'll_select_addr'", LinearLayout.class);
    target.ll_checkout_button = Utils.findRequiredViewAsType(source, R.id.ll_checkout_button, "field 'll_checkout_button'", LinearLayout.class);
    target.txt_nav_icon = Utils.findRequiredViewAsType(source, R.id.txt_nav_icon, "field 'txt_nav_icon'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ReviewCartActivity target = this.target;
    // A second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The activity reference is released before the fields are cleared.
    this.target = null;

    target.recycler_cart_items = null;
    target.recycler_recom_items = null;
    target.ll_select_addr = null;
    target.ll_checkout_button = null;
    target.txt_nav_icon = null;
  }
}
