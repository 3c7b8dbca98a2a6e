/*
 * Shared UI sequences for the tests. row forces a RecyclerView to measure and lay out so that a
 * row's view exists. becomeMember walks from Home through the plan and payment screens and uses
 * row to reach their lists. Both wait through TestHost.idleUntil for data that arrives
 * asynchronously before they touch any view.
 */
package com.selravia.myphonemate.ui.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.razorpay.Checkout;
import com.selravia.myphonemate.R;
import com.selravia.myphonemate.TestHost;
import com.selravia.myphonemate.app.GlobalApplicationClass;

/** Steps a user takes that several jobs start from. */
public final class UserSteps {
    private UserSteps() {
    }

    /** Lays out a list and returns the view of one of its rows. */
    public static View row(RecyclerView list, int position) {
        // Waits until the list holds the requested position; for example, position 1 needs at
        // least two items.
        TestHost.idleUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > position);
        // The list is measured at exactly 1080 pixels wide and at most 1920 tall, then laid out at
        // that size. Rows outside that height get no view holder, so the final line would throw a
        // NullPointerException.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, list.getMeasuredWidth(), list.getMeasuredHeight());
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /**
     * Buys a membership as a user does: Join on Home's prompt, the first plan, the terms, and a
     * Razorpay payment that this test's own call makes paid.
     */
    public static void becomeMember(HomeActivity home) {
        TestHost.idleUntil(() -> home.findViewById(R.id.ll_join_now) != null);
        home.findViewById(R.id.ll_join_now).performClick();
        MemberShipActivity plans = TestHost.next(home, MemberShipActivity.class);
        // Picks the first plan by clicking the radio button in its row.
        row(plans.recycler_membership, 0).findViewById(R.id.rd_plans).performClick();
        plans.check_accept_terms.setChecked(true);
        plans.ll_continue_button.performClick();
        MemberShipPaymentActivity payment = TestHost.next(plans, MemberShipPaymentActivity.class);
        // The returned row is not used; the call only waits until the payment items have loaded.
        row(payment.recycler_payment_items, 0);
        // The next Razorpay payment will succeed with this payment id.
        Checkout.succeedNextPayment("pay_member_1");
        payment.ll_proceed_pay_button.performClick();
        TestHost.idleUntil(payment::isFinishing);
        // The step counts as done only when the global login response marks the membership as
        // active with the value 1.
        if (GlobalApplicationClass.LOGIN_RESPONSE.getData().getMembershipActive() != 1) {
            throw new AssertionError("membership not active");
        }
    }
}
