/*
 * Connects OrderDetailActivity's annotated fields to their views and later releases them. The
 * constructors look up twenty ids, one per field, in a root view: the activity's decor view by
 * default, or a view passed in. unbind reverses this by nulling the same twenty fields. The stored
 * target works as a flag, so the bindings can be cleared only once.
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

public class OrderDetailActivity_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind; null afterwards marks the bindings as cleared.
     */
    private OrderDetailActivity target;

    @UiThread
    public OrderDetailActivity_ViewBinding(OrderDetailActivity target) {
        // Uses the whole window's decor view as the search root, so the activity's content view
        // must already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public OrderDetailActivity_ViewBinding(OrderDetailActivity target, View source) {
        this.target = target;

        // Every lookup is required. A missing id, or a view of another class, throws at once, and
        // the quoted field text names the failing field. The layout must therefore contain all
        // twenty ids with matching view types.
        target.recycler_items = Utils.findRequiredViewAsType(source, R.id.recycler_items, "field 'recycler_items'", RecyclerView.class);
        target.tv_order_id = Utils.findRequiredViewAsType(source, R.id.tv_order_id, "field 'tv_order_id'", TextView.class);
        target.tv_order_status = Utils.findRequiredViewAsType(source, R.id.tv_order_status, "field 'tv_order_status'", TextView.class);
        target.tv_courier_name = Utils.findRequiredViewAsType(source, R.id.tv_courier_name, "field 'tv_courier_name'", TextView.class);
        target.tv_tracking_code = Utils.findRequiredViewAsType(source, R.id.tv_tracking_code, "field 'tv_tracking_code'", TextView.class);
        // Bound as a TextView; the activity only sets a click listener and visibility on it.
        target.tv_track_order_button = Utils.findRequiredViewAsType(source, R.id.tv_track_order_button, "field 'tv_track_order_button'", TextView.class);
        target.tv_order_date = Utils.findRequiredViewAsType(source, R.id.tv_order_date, "field 'tv_order_date'", TextView.class);
        target.tv_shipping_charge = Utils.findRequiredViewAsType(source, R.id.tv_shipping_charge, "field 'tv_shipping_charge'", TextView.class);
        target.tv_subtotal = Utils.findRequiredViewAsType(source, R.id.tv_subtotal, "field 'tv_subtotal'", TextView.class);
        target.tv_grand_total = Utils.findRequiredViewAsType(source, R.id.tv_grand_total, "field 'tv_grand_total'", TextView.class);
        target.tv_paid_via = Utils.findRequiredViewAsType(source, R.id.tv_paid_via, "field 'tv_paid_via'", TextView.class);
        target.tv_trans_id = Utils.findRequiredViewAsType(source, R.id.tv_trans_id, "field 'tv_trans_id'", TextView.class);
        target.tv_applied_code = Utils.findRequiredViewAsType(source, R.id.tv_applied_code, "field 'tv_applied_code'", TextView.class);
        target.tv_received_cashback = Utils.findRequiredViewAsType(source, R.id.tv_received_cashback, "field 'tv_received_cashback'", TextView.class);
        target.tv_used_points = Utils.findRequiredViewAsType(source, R.id.tv_used_points, "field 'tv_used_points'", TextView.class);
        // The five row containers are bound as LinearLayout, so those layout elements must be that
        // class or a subclass of it.
        target.ll_promo_code = Utils.findRequiredViewAsType(source, R.id.ll_promo_code, "field 'll_promo_code'", LinearLayout.class);
        target.ll_cashback_points = Utils.findRequiredViewAsType(source, R.id.ll_cashback_points, "field 'll_cashback_points'", LinearLayout.class);
        target.ll_cashback_info = Utils.findRequiredViewAsType(source, R.id.ll_cashback_info, "field 'll_cashback_info'", LinearLayout.class);
        target.ll_trans_id = Utils.findRequiredViewAsType(source, R.id.ll_trans_id, "field 'll_trans_id'", LinearLayout.class);
        target.ll_copy_track_code = Utils.findRequiredViewAsType(source, R.id.ll_copy_track_code, "field 'll_copy_track_code'", LinearLayout.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        OrderDetailActivity target = this.target;
        // Calling unbind a second time throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields, so any later call fails the check above.
        this.target = null;

        // Nulling each field drops the activity's references to its views, so the activity must
        // not touch them after this.
        target.recycler_items = null;
        target.tv_order_id = null;
        target.tv_order_status = null;
        target.tv_courier_name = null;
        target.tv_tracking_code = null;
        target.tv_track_order_button = null;
        target.tv_order_date = null;
        target.tv_shipping_charge = null;
        target.tv_subtotal = null;
        target.tv_grand_total = null;
        target.tv_paid_via = null;
        target.tv_trans_id = null;
        target.tv_applied_code = null;
        target.tv_received_cashback = null;
        target.tv_used_points = null;
        target.ll_promo_code = null;
        target.ll_cashback_points = null;
        target.ll_cashback_info = null;
        target.ll_trans_id = null;
        // Last of the twenty fields; the set matches the lookups in the constructor.
        target.ll_copy_track_code = null;
    }
}
