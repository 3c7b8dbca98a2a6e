/*
 * Binds PaymentActivity's navigation icon, payment-method list, proceed-button container and
 * proceed text view, all of which the layout must contain with matching classes, and clears them
 * on unbind. The one-argument form searches the activity's window; the two-argument form searches
 * whatever root the caller gives.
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

public class PaymentActivity_ViewBinding implements Unbinder {
  private PaymentActivity target;

  @UiThread
  public PaymentActivity_ViewBinding(PaymentActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PaymentActivity_ViewBinding(PaymentActivity target, View source) {
    this.target = target;

    target.txt_nav_icon = Utils.findRequiredViewAsType(source, R.id.txt_nav_icon, "field 'txt_nav_icon'", TextView.class);
    target.recycler_payment_items = Utils.findRequiredViewAsType(source, R.id.recycler_payment_items, "field 'recycler_payment_items'", RecyclerView.class);
    // The container ll_proceed_pay_button and the text view proceed_button are two separate ids,
    // bound as a LinearLayout and a TextView respectively; swapping their widget classes in the
    // layout makes these lookups throw.
    target.ll_proceed_pay_button = Utils.findRequiredViewAsType(source, R.id.ll_proceed_pay_button, "field 'll_proceed_pay_button'", LinearLayout.class);
    target.proceed_button = Utils.findRequiredViewAsType(source, R.id.proceed_button, "field 'proceed_button'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PaymentActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // After this, a second unbind throws on the null check above.
    this.target = null;

    target.txt_nav_icon = null;
    target.recycler_payment_items = null;
    target.ll_proceed_pay_button = null;
    target.proceed_button = null;
  }
}
