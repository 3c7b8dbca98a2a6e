/*
 * Performs the view lookups behind ButterKnife.bind for CheckoutActivity. The constructor finds
 * every bound view under a root view and assigns it to the matching activity field, and unbind
 * clears those fields again. Field names and view ids must match those in CheckoutActivity. A
 * missing view or a view of the wrong type fails at bind time rather than at its first use.
 */
package com.selravia.myphonemate.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selravia.myphonemate.R;

/**
 * The target is held only between construction and unbind. A null value afterwards marks the
 * binding as cleared.
 */
public class CheckoutActivity_ViewBinding implements Unbinder {
  private CheckoutActivity target;

  @UiThread
  public CheckoutActivity_ViewBinding(CheckoutActivity target) {
    // The activity form searches from the window's decor view, so any view in the activity's
    // layout can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CheckoutActivity_ViewBinding(CheckoutActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing under source or the view is not of the
    // given class. The quoted text names the field in that error.
    target.fl_offer_dialog = Utils.findRequiredViewAsType(source, R.id.fl_offer_dialog, "field 'fl_offer_dialog'", FrameLayout.class);
    target.tv_apply_button = Utils.findRequiredViewAsType(source, R.id.tv_apply_button, "field 'tv_apply_button'", TextView.class);
    target.tv_cancel_button = Utils.findRequiredViewAsType(source, R.id.tv_cancel_button, "field 'tv_cancel_button'", TextView.class);
    target.tv_grand_total = Utils.findRequiredViewAsType(source, R.id.tv_grand_total, "field 'tv_grand_total'", TextView.class);
    target.tv_total_paid_amount = Utils.findRequiredViewAsType(source, R.id.tv_total_paid_amount, "field 'tv_total_paid_amount'", TextView.class);
    target.tv_credits = Utils.findRequiredViewAsType(source, R.id.tv_credits, "field 'tv_credits'", TextView.class);
    target.tv_available_balance = Utils.findRequiredViewAsType(source, R.id.tv_available_balance, "field 'tv_available_balance'", TextView.class);
    target.check_credits = Utils.findRequiredViewAsType(source, R.id.check_credits, "field 'check_credits'", CheckBox.class);
    target.recycler_offer_items = Utils.findRequiredViewAsType(source, R.id.recycler_offer_items, "field 'recycler_offer_items'", RecyclerView.class);
    target.ll_view_offer = Utils.findRequiredViewAsType(source, R.id.ll_view_offer, "field 'll_view_offer'", LinearLayout.class);
    target.ll_make_payemnt_button = Utils.findRequiredViewAsType(source, R.id.ll_make_payemnt_button, "field 'll_make_payemnt_button'", LinearLayout.class);
    target.tv_applied_offer = Utils.findRequiredViewAsType(source, R.id.tv_applied_offer, "field 'tv_applied_offer'", TextView.class);
    target.ll_offer_applyed = Utils.findRequiredViewAsType(source, R.id.ll_offer_applyed, "field 'll_offer_applyed'", LinearLayout.class);
    target.tv_apply_code_button = Utils.findRequiredViewAsType(source, R.id.tv_apply_code_button, "field 'tv_apply_code_button'", TextView.class);
    target.ed_promocode = Utils.findRequiredViewAsType(source, R.id.ed_promocode, "field 'ed_promocode'", EditText.class);
    target.tv_remove_offer = Utils.findRequiredViewAsType(source, R.id.tv_remove_offer, "field 'tv_remove_offer'", TextView.class);
    target.txt_nav_icon = Utils.findRequiredViewAsType(source, R.id.txt_nav_icon, "field 'txt_nav_icon'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CheckoutActivity target = this.target;
    // A second unbind fails at once instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping the references lets the views be collected even if the activity object lives on.
    // Any later use of these fields fails with a null reference.
    target.fl_offer_dialog = null;
    target.tv_apply_button = null;
    target.tv_cancel_button = null;
    target.tv_grand_total = null;
    target.tv_total_paid_amount = null;
    target.tv_credits = null;
    target.tv_available_balance = null;
    target.check_credits = null;
    target.recycler_offer_items = null;
    target.ll_view_offer = null;
    target.ll_make_payemnt_button = null;
    target.tv_applied_offer = null;
    target.ll_offer_applyed = null;
    target.tv_apply_code_button = null;
    target.ed_promocode = null;
    target.tv_remove_offer = null;
    target.txt_nav_icon = null;
  }
}
