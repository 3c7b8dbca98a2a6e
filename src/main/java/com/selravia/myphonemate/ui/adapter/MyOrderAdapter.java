/*
 * Binds a list of OrderData into order rows that show date, amount, id and status, and wires
 * buttons on each row for detail, invoice and cancel. A detail or invoice tap writes the row's id
 * into the static ORDER_ID and only then opens the next screen, so the id is in place before that
 * activity starts. The cancel button shows only for status "0". It opens a confirmation dialog
 * whose Yes hands the id and status "4" to MyOrdersActivity.cancelOrder. The adapter keeps the
 * caller's list by reference, so getItemCount follows whatever the caller puts into it.
 */
package com.selravia.myphonemate.ui.adapter;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.selravia.myphonemate.R;
import com.selravia.myphonemate.model.OrderData;
import com.selravia.myphonemate.ui.activity.InvoiceActivity;
import com.selravia.myphonemate.ui.activity.MyOrdersActivity;
import com.selravia.myphonemate.ui.activity.OrderDetailActivity;
import com.selravia.myphonemate.util.ActivityUtils;

import java.util.ArrayList;

public class MyOrderAdapter extends RecyclerView.Adapter<MyOrderAdapter.MyViewHolder> {
    View rootView;
    ArrayList<OrderData> datalist;
    float stock_final_price = 0;
    int quantity = 0;
    Activity activity;
    /**
     * Shared by every instance of the adapter and never read inside it. Each detail or invoice tap
     * overwrites it with that row's id as text, so id 42 becomes "42".
     */
    public static String ORDER_ID = "";

    public MyOrderAdapter(Activity activity, ArrayList<OrderData> datalist) {
        this.datalist = datalist;
        this.activity = activity;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        rootView = LayoutInflater.from(parent.getContext()).inflate(R.layout.my_orders_items, parent, false);
        return new MyViewHolder(rootView);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, final int position) {
        // Date and status text go through the ActivityUtils formatters. The cost is the rupee sign
        // followed by the raw final amount, with no formatting.
        holder.tv_order_date.setText(ActivityUtils.getOrderDate(datalist.get(position).getOrderDate()));
        holder.tv_order_cost.setText("₹" + datalist.get(position).getFinalAmount());
        holder.tv_order_id.setText(datalist.get(position).getOrderId());
        holder.tv_order_status.setText(ActivityUtils.getOrderStatus(datalist.get(position).getStatus()));

        holder.ll_order_detail_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ORDER_ID = "" + datalist.get(position).getId();
                ActivityUtils.ChangeActivityWIthoutFinish(activity, OrderDetailActivity.class);
            }
        });
        holder.ll_invoice_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ORDER_ID = "" + datalist.get(position).getId();
                ActivityUtils.ChangeActivityWIthoutFinish(activity, InvoiceActivity.class);
            }
        });
        // Both visibility branches are set on each bind because a recycled row keeps whatever
        // visibility its previous order left behind.
        if (datalist.get(position).getStatus().equalsIgnoreCase("0"))
            holder.ll_cancel_button.setVisibility(View.VISIBLE);
        else
            holder.ll_cancel_button.setVisibility(View.GONE);
        // A status of "4", the value the cancel dialog sends, is one of the two statuses that hide
        // the invoice button.
        if (datalist.get(position).getStatus().equalsIgnoreCase("3") || datalist.get(position).getStatus().equalsIgnoreCase("4")) {
            holder.ll_invoice_button.setVisibility(View.GONE);
        } else {
            holder.ll_invoice_button.setVisibility(View.VISIBLE);
        }
        // Only the id, as text, reaches the dialog, and nothing is sent until the user confirms.
        holder.ll_cancel_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                cancelOrderDialog("" + datalist.get(position).getId());
            }
        });

    }

    @Override
    public int getItemCount() {
        return datalist.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        LinearLayout ll_main_container, ll_order_detail_button, ll_invoice_button, ll_cancel_button;
        TextView tv_order_date, tv_order_cost, tv_order_id, tv_order_status;

        public MyViewHolder(View view) {
            super(view);
            ll_main_container = (LinearLayout) view.findViewById(R.id.ll_main_container);
            ll_order_detail_button = (LinearLayout) view.findViewById(R.id.ll_order_detail_button);
            ll_invoice_button = (LinearLayout) view.findViewById(R.id.ll_invoice_button);
            ll_cancel_button = (LinearLayout) view.findViewById(R.id.ll_cancel_button);
            tv_order_date = (TextView) view.findViewById(R.id.tv_order_date);
            tv_order_cost = (TextView) view.findViewById(R.id.tv_order_cost);
            tv_order_id = (TextView) view.findViewById(R.id.tv_order_id);
            tv_order_status = (TextView) view.findViewById(R.id.tv_order_status);
        }
    }

    /**
     * Builds a cancellable confirmation dialog on the stored activity. Yes passes the action name
     * "updateOrderStatus", the id, status "4" and the activity to MyOrdersActivity.cancelOrder.
     * No, or a tap outside the dialog, only dismisses it.
     */
    public void cancelOrderDialog(final String order_id) {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setMessage("Are you sure you want to cancel this order?");
        builder.setCancelable(true);
        builder.setPositiveButton(
                "Yes",
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        MyOrdersActivity.cancelOrder("updateOrderStatus", order_id, "4", activity);
                    }
                });

        builder.setNegativeButton(
                "No",
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.cancel();
                    }
                });
        AlertDialog alertDialog = builder.create();
        alertDialog.show();
    }
}
