/*
 * Connects the activity's four @BindView fields to views in its layout and clears them on unbind;
 * ButterKnife.bind(this) in onCreate creates it. The one-argument constructor searches the
 * window's decor view, and each lookup fails immediately if an id is missing or the view has a
 * different type.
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

public class MemberShipPaymentActivity_ViewBinding implements Unbinder {
  private MemberShipPaymentActivity target;

  @UiThread
  public MemberShipPaymentActivity_ViewBinding(MemberShipPaymentActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MemberShipPaymentActivity_ViewBinding(MemberShipPaymentActivity target, View source) {
    this.target = target;

    target.recycler_payment_items = Utils.findRequiredViewAsType(source, R.id.recycler_payment_items, "field 'recycler_payment_items'", RecyclerView.class);
    target.proceed_button = Utils.findRequiredViewAsType(source, R.id.proceed_button, "field 'proceed_button'", TextView.class);
    target.ll_proceed_pay_button = Utils.findRequiredViewAsType(source, R.id.ll_proceed_pay_button, "field 'll_proceed_pay_button'", LinearLayout.class);
    target.txt_nav_icon = Utils.findRequiredViewAsType(source, R.id.txt_nav_icon, "field 'txt_nav_icon'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MemberShipPaymentActivity target = this.target;
    // unbind may run only once, because target is cleared below and a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycler_payment_items = null;
    target.proceed_button = null;
    target.ll_proceed_pay_button = null;
    target.txt_nav_icon = null;
  }
}
