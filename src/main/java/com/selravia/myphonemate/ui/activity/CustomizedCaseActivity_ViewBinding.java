/*
 * Connects CustomizedCaseActivity's nine annotated view fields to views found by ID, and later
 * clears them. The one-argument constructor searches the activity window's decor view; the
 * two-argument one takes any root view. Each lookup must find a view of the expected class. unbind
 * nulls every field and may be called only once.
 */
package com.selravia.myphonemate.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selravia.myphonemate.R;

public class CustomizedCaseActivity_ViewBinding implements Unbinder {
  /**
   * This holds the activity until unbind sets it to null, and that null is what marks the bindings
   * as cleared.
   */
  private CustomizedCaseActivity target;

  @UiThread
  public CustomizedCaseActivity_ViewBinding(CustomizedCaseActivity target) {
    // The decor view is the root of the whole window, so every ID in the activity's content view
    // can be found beneath it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CustomizedCaseActivity_ViewBinding(CustomizedCaseActivity target, View source) {
    this.target = target;

    // Each lookup throws if the ID is missing or the view is not of the given class; the quoted
    // field name goes into that error message.
    target.spinner_brand = Utils.findRequiredViewAsType(source, R.id.spinner_brand, "field 'spinner_brand'", Spinner.class);
    target.spinner_model = Utils.findRequiredViewAsType(source, R.id.spinner_model, "field 'spinner_model'", Spinner.class);
    target.ll_add_to_cart = Utils.findRequiredViewAsType(source, R.id.ll_add_to_cart, "field 'll_add_to_cart'", LinearLayout.class);
    target.tv_image_button = Utils.findRequiredViewAsType(source, R.id.tv_image_button, "field 'tv_image_button'", TextView.class);
    target.img_product = Utils.findRequiredViewAsType(source, R.id.img_product, "field 'img_product'", ImageView.class);
    target.txt_nav_icon = Utils.findRequiredViewAsType(source, R.id.txt_nav_icon, "field 'txt_nav_icon'", TextView.class);
    target.fl_cart_img = Utils.findRequiredViewAsType(source, R.id.fl_cart_img, "field 'fl_cart_img'", FrameLayout.class);
    target.tv_cart_count = Utils.findRequiredViewAsType(source, R.id.tv_cart_count, "field 'tv_cart_count'", TextView.class);
    target.tv_product_price = Utils.findRequiredViewAsType(source, R.id.tv_product_price, "field 'tv_product_price'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CustomizedCaseActivity target = this.target;
    // A second call finds target already null and throws, so unbinding twice is treated as an
    // error.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields, so a repeated unbind is rejected even if clearing
    // the fields were interrupted.
    this.target = null;

    // After unbind, the activity keeps no references to the bound views.
    target.spinner_brand = null;
    target.spinner_model = null;
    target.ll_add_to_cart = null;
    target.tv_image_button = null;
    target.img_product = null;
    target.txt_nav_icon = null;
    target.fl_cart_img = null;
    target.tv_cart_count = null;
    target.tv_product_price = null;
  }
}
