/*
 * Connects the fields that HomeActivity marks with @BindView to the views that have those ids, and
 * disconnects them again. ButterKnife.bind(this) in onCreate relies on this class. The
 * one-argument constructor searches the window's decor view, and unbind sets every field back to
 * null and can run only once.
 */
package com.selravia.myphonemate.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selravia.myphonemate.R;
import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayout;

public class HomeActivity_ViewBinding implements Unbinder {
  private HomeActivity target;

  @UiThread
  public HomeActivity_ViewBinding(HomeActivity target) {
    // The decor view is the root of the whole window, so each id is searched across the full
    // layout set by setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HomeActivity_ViewBinding(HomeActivity target, View source) {
    this.target = target;

    // Each lookup fails, with the quoted field name in its message, when the id is missing from
    // the layout or the view is not of the given type.
    target.txt_nav_icon = Utils.findRequiredViewAsType(source, R.id.txt_nav_icon, "field 'txt_nav_icon'", TextView.class);
    target.tv_cart_count = Utils.findRequiredViewAsType(source, R.id.tv_cart_count, "field 'tv_cart_count'", TextView.class);
    target.ll_search = Utils.findRequiredViewAsType(source, R.id.ll_search, "field 'll_search'", LinearLayout.class);
    target.recycler_options = Utils.findRequiredViewAsType(source, R.id.recycler_options, "field 'recycler_options'", RecyclerView.class);
    target.ll_customized_case = Utils.findRequiredViewAsType(source, R.id.ll_customized_case, "field 'll_customized_case'", LinearLayout.class);
    target.ll_designer_case = Utils.findRequiredViewAsType(source, R.id.ll_designer_case, "field 'll_designer_case'", LinearLayout.class);
    target.ll_design_code = Utils.findRequiredViewAsType(source, R.id.ll_design_code, "field 'll_design_code'", LinearLayout.class);
    target.ll_more_product = Utils.findRequiredViewAsType(source, R.id.ll_more_product, "field 'll_more_product'", LinearLayout.class);
    target.fl_cart_img = Utils.findRequiredViewAsType(source, R.id.fl_cart_img, "field 'fl_cart_img'", FrameLayout.class);
    target.ll_view_more = Utils.findRequiredViewAsType(source, R.id.ll_view_more, "field 'll_view_more'", LinearLayout.class);
    target.recycler_gallery_items = Utils.findRequiredViewAsType(source, R.id.recycler_gallery_items, "field 'recycler_gallery_items'", RecyclerView.class);
    target.recycler_seller_items = Utils.findRequiredViewAsType(source, R.id.recycler_seller_items, "field 'recycler_seller_items'", RecyclerView.class);
    target.recycler_trending_items = Utils.findRequiredViewAsType(source, R.id.recycler_trending_items, "field 'recycler_trending_items'", RecyclerView.class);
    target.swipyrefreshlayout = Utils.findRequiredViewAsType(source, R.id.swipyrefreshlayout, "field 'swipyrefreshlayout'", SwipyRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeActivity target = this.target;
    // Clearing target right after this check makes any second unbind call fail here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Setting the fields to null drops the activity's references to its views once the bindings
    // are cleared.
    target.txt_nav_icon = null;
    target.tv_cart_count = null;
    target.ll_search = null;
    target.recycler_options = null;
    target.ll_customized_case = null;
    target.ll_designer_case = null;
    target.ll_design_code = null;
    target.ll_more_product = null;
    target.fl_cart_img = null;
    target.ll_view_more = null;
    target.recycler_gallery_items = null;
    target.recycler_seller_items = null;
    target.recycler_trending_items = null;
    target.swipyrefreshlayout = null;
  }
}
