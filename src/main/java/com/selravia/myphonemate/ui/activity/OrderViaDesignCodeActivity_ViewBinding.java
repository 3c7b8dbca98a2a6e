/*
 * Sets each view field of OrderViaDesignCodeActivity from the view with the matching layout id,
 * and sets them to null again on unbind. The one-argument constructor searches the activity
 * window's decor view; the two-argument one does the lookups in any given root. unbind works once,
 * since a second call finds target null and throws IllegalStateException.
 */
package com.selravia.myphonemate.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selravia.myphonemate.R;

public class OrderViaDesignCodeActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; a null value marks bindings already cleared.
   */
  private OrderViaDesignCodeActivity target;

  @UiThread
  public OrderViaDesignCodeActivity_ViewBinding(OrderViaDesignCodeActivity target) {
    // The decor view is the window's root, so it contains every id in the activity's content
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderViaDesignCodeActivity_ViewBinding(OrderViaDesignCodeActivity target, View source) {
    this.target = target;

    // Throws if the id is missing or the view has another type; the quoted field name appears in
    // that error.
    target.spinner_brand = Utils.findRequiredViewAsType(source, R.id.spinner_brand, "field 'spinner_brand'", Spinner.class);
    target.spinner_model = Utils.findRequiredViewAsType(source, R.id.spinner_model, "field 'spinner_model'", Spinner.class);
    target.ll_add_to_cart = Utils.findRequiredViewAsType(source, R.id.ll_add_to_cart, "field 'll_add_to_cart'", LinearLayout.class);
    target.ed_design_code = Utils.findRequiredViewAsType(source, R.id.ed_design_code, "field 'ed_design_code'", EditText.class);
    target.tv_verify_button = Utils.findRequiredViewAsType(source, R.id.tv_verify_button, "field 'tv_verify_button'", TextView.class);
    target.img_product = Utils.findRequiredViewAsType(source, R.id.img_product, "field 'img_product'", ImageView.class);
    target.txt_nav_icon = Utils.findRequiredViewAsType(source, R.id.txt_nav_icon, "field 'txt_nav_icon'", TextView.class);
    target.fl_cart_img = Utils.findRequiredViewAsType(source, R.id.fl_cart_img, "field 'fl_cart_img'", FrameLayout.class);
    target.tv_cart_count = Utils.findRequiredViewAsType(source, R.id.tv_cart_count, "field 'tv_cart_count'", TextView.class);
    target.tv_product_name = Utils.findRequiredViewAsType(source, R.id.tv_product_name, "field 'tv_product_name'", TextView.class);
    target.tv_product_code = Utils.findRequiredViewAsType(source, R.id.tv_product_code, "field 'tv_product_code'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copied into a local so this.target can be cleared first while the fields are still
    // reachable.
    OrderViaDesignCodeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping the references lets the views be freed with the activity's layout.
    target.spinner_brand = null;
    target.spinner_model = null;
    target.ll_add_to_cart = null;
    target.ed_design_code = null;
    target.tv_verify_button = null;
    target.img_product = null;
    target.txt_nav_icon = null;
    target.fl_cart_img = null;
    target.tv_cart_count = null;
    target.tv_product_name = null;
    target.tv_product_code = null;
  }
}
