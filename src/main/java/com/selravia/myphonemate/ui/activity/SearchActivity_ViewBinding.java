/*
 * Connects SearchActivity's view fields to the views in its layout and clears them again later.
 * The one-argument constructor looks the views up in the activity's window decor view. The
 * two-argument constructor resolves each ID inside source, and Butter Knife's
 * findRequiredViewAsType throws if a view is missing or has another type. unbind sets every bound
 * field to null and may run only once.
 */
package com.selravia.myphonemate.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selravia.myphonemate.R;
import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayout;

public class SearchActivity_ViewBinding implements Unbinder {
  private SearchActivity target;

  @UiThread
  public SearchActivity_ViewBinding(SearchActivity target) {
    // The decor view is the root of the activity's window, so setContentView must already have run
    // for these lookups to succeed.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SearchActivity_ViewBinding(SearchActivity target, View source) {
    this.target = target;

    // Each ID must exist in source with the stated class; the quoted field name appears in the
    // exception message if it does not.
    target.recycler_items = Utils.findRequiredViewAsType(source, R.id.recycler_items, "field 'recycler_items'", RecyclerView.class);
    target.ll_add_to_cart = Utils.findRequiredViewAsType(source, R.id.ll_add_to_cart, "field 'll_add_to_cart'", LinearLayout.class);
    target.tv_case_info = Utils.findRequiredViewAsType(source, R.id.tv_case_info, "field 'tv_case_info'", TextView.class);
    target.txt_nav_icon = Utils.findRequiredViewAsType(source, R.id.txt_nav_icon, "field 'txt_nav_icon'", TextView.class);
    target.ed_search = Utils.findRequiredViewAsType(source, R.id.ed_search, "field 'ed_search'", EditText.class);
    target.tv_clear_search = Utils.findRequiredViewAsType(source, R.id.tv_clear_search, "field 'tv_clear_search'", TextView.class);
    target.swipyrefreshlayout = Utils.findRequiredViewAsType(source, R.id.swipyrefreshlayout, "field 'swipyrefreshlayout'", SwipyRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchActivity target = this.target;
    // A second unbind call throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycler_items = null;
    target.ll_add_to_cart = null;
    target.tv_case_info = null;
    target.txt_nav_icon = null;
    target.ed_search = null;
    target.tv_clear_search = null;
    target.swipyrefreshlayout = null;
  }
}
