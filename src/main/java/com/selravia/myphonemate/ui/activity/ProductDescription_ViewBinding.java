/*
 * ButterKnife binding that fills ProductDescription's @BindView fields from a view tree and clears
 * them again. The one-argument constructor searches the activity's window decor view; the other
 * constructor looks up each id in the given root and casts the view to the field's type. unbind
 * nulls the same eight fields and can run only once per binding.
 */
package com.selravia.myphonemate.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selravia.myphonemate.R;

public class ProductDescription_ViewBinding implements Unbinder {
  private ProductDescription target;

  @UiThread
  public ProductDescription_ViewBinding(ProductDescription target) {
    // Using the decor view as the root means any view in the activity's window can be found by id.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ProductDescription_ViewBinding(ProductDescription target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has another type, and the
    // quoted text names the field in that error.
    target.tv_pro_name = Utils.findRequiredViewAsType(source, R.id.tv_pro_name, "field 'tv_pro_name'", TextView.class);
    target.tv_pro_price = Utils.findRequiredViewAsType(source, R.id.tv_pro_price, "field 'tv_pro_price'", TextView.class);
    target.tv_pro_desc = Utils.findRequiredViewAsType(source, R.id.tv_pro_desc, "field 'tv_pro_desc'", TextView.class);
    target.ll_add_to_cart = Utils.findRequiredViewAsType(source, R.id.ll_add_to_cart, "field 'll_add_to_cart'", LinearLayout.class);
    target.img_qty_increment = Utils.findRequiredViewAsType(source, R.id.img_qty_increment, "field 'img_qty_increment'", ImageView.class);
    target.tv_pro_qties = Utils.findRequiredViewAsType(source, R.id.tv_pro_qties, "field 'tv_pro_qties'", TextView.class);
    target.img_qty_decrement = Utils.findRequiredViewAsType(source, R.id.img_qty_decrement, "field 'img_qty_decrement'", ImageView.class);
    target.txt_nav_icon = Utils.findRequiredViewAsType(source, R.id.txt_nav_icon, "field 'txt_nav_icon'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProductDescription target = this.target;
    // A second unbind finds target already null and throws, so each binding can be cleared once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to its views once they are unbound.
    target.tv_pro_name = null;
    target.tv_pro_price = null;
    target.tv_pro_desc = null;
    target.ll_add_to_cart = null;
    target.img_qty_increment = null;
    target.tv_pro_qties = null;
    target.img_qty_decrement = null;
    target.txt_nav_icon = null;
  }
}
