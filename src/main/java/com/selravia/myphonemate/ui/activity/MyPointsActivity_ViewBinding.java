/*
 * Connects MyPointsActivity's four view fields to the views in its layout and clears them again.
 * The single-argument constructor searches under the activity window's decor view. Each lookup is
 * required, so a missing id or a wrong view type fails while binding rather than later.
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

public class MyPointsActivity_ViewBinding implements Unbinder {
  private MyPointsActivity target;

  @UiThread
  public MyPointsActivity_ViewBinding(MyPointsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyPointsActivity_ViewBinding(MyPointsActivity target, View source) {
    this.target = target;

    target.recycler_reward_items = Utils.findRequiredViewAsType(source, R.id.recycler_reward_items, "field 'recycler_reward_items'", RecyclerView.class);
    target.tv_my_points = Utils.findRequiredViewAsType(source, R.id.tv_my_points, "field 'tv_my_points'", TextView.class);
    target.tv_redeem_button = Utils.findRequiredViewAsType(source, R.id.tv_redeem_button, "field 'tv_redeem_button'", TextView.class);
    target.txt_nav_icon = Utils.findRequiredViewAsType(source, R.id.txt_nav_icon, "field 'txt_nav_icon'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyPointsActivity target = this.target;
    // unbind works only once: target is cleared below, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycler_reward_items = null;
    target.tv_my_points = null;
    target.tv_redeem_button = null;
    target.txt_nav_icon = null;
  }
}
