/*
 * Wires DesignerCaseActivity's seven view fields to their views by looking up each ID in a source
 * view, and fails with the quoted field name if a view is missing or has the wrong type. unbind
 * sets the same fields back to null and can run only once per binding.
 */
package com.selravia.myphonemate.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selravia.myphonemate.R;

public class DesignerCaseActivity_ViewBinding implements Unbinder {
  private DesignerCaseActivity target;

  @UiThread
  public DesignerCaseActivity_ViewBinding(DesignerCaseActivity target) {
    // With only the activity given, the window's decor view is used as the source, so the whole
    // layout is searched.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DesignerCaseActivity_ViewBinding(DesignerCaseActivity target, View source) {
    this.target = target;

    target.spinner_brand = Utils.findRequiredViewAsType(source, R.id.spinner_brand, "field 'spinner_brand'", Spinner.class);
    target.spinner_model = Utils.findRequiredViewAsType(source, R.id.spinner_model, "field 'spinner_model'", Spinner.class);
    target.tv_next_button = Utils.findRequiredViewAsType(source, R.id.tv_next_button, "field 'tv_next_button'", TextView.class);
    target.fl_cart_img = Utils.findRequiredViewAsType(source, R.id.fl_cart_img, "field 'fl_cart_img'", FrameLayout.class);
    target.tv_cart_count = Utils.findRequiredViewAsType(source, R.id.tv_cart_count, "field 'tv_cart_count'", TextView.class);
    target.recycler_category_items = Utils.findRequiredViewAsType(source, R.id.recycler_category_items, "field 'recycler_category_items'", RecyclerView.class);
    target.txt_nav_icon = Utils.findRequiredViewAsType(source, R.id.txt_nav_icon, "field 'txt_nav_icon'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DesignerCaseActivity target = this.target;
    // A second unbind call finds target already null and throws instead of clearing the fields
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.spinner_brand = null;
    target.spinner_model = null;
    target.tv_next_button = null;
    target.fl_cart_img = null;
    target.tv_cart_count = null;
    target.recycler_category_items = null;
    target.txt_nav_icon = null;
  }
}
