/*
 * Finds FilterActivity's filter list, apply-button container and navigation icon in its view tree
 * and assigns them to the activity's fields; unbind sets those fields back to null. Each lookup
 * fails with an exception naming the field if its id is absent or the view is of the wrong class,
 * so layout and fields must change together.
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

public class FilterActivity_ViewBinding implements Unbinder {
  private FilterActivity target;

  @UiThread
  public FilterActivity_ViewBinding(FilterActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FilterActivity_ViewBinding(FilterActivity target, View source) {
    this.target = target;

    target.recycler_filter_items = Utils.findRequiredViewAsType(source, R.id.recycler_filter_items, "field 'recycler_filter_items'", RecyclerView.class);
    // ll_apply_button has to be a LinearLayout in the layout; any other widget class under this id
    // makes the type check throw.
    target.ll_apply_button = Utils.findRequiredViewAsType(source, R.id.ll_apply_button, "field 'll_apply_button'", LinearLayout.class);
    target.txt_nav_icon = Utils.findRequiredViewAsType(source, R.id.txt_nav_icon, "field 'txt_nav_icon'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FilterActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the stored target before the fields makes any later unbind fail on the check above.
    this.target = null;

    target.recycler_filter_items = null;
    target.ll_apply_button = null;
    target.txt_nav_icon = null;
  }
}
