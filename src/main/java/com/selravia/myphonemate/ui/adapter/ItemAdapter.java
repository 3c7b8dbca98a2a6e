/*
 * Shows the items of an order as read-only rows, one per OrderedItemData. Each row holds the
 * product name, design code, total price behind a rupee sign, the quantity as "Qty: n", and a
 * product image loaded by Glide. No listeners are set, so the adapter only maps model fields to
 * views.
 */
package com.selravia.myphonemate.ui.adapter;

import android.app.Activity;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.selravia.myphonemate.R;
import com.selravia.myphonemate.model.OrderedItemData;
import com.bumptech.glide.Glide;

import java.util.ArrayList;

public class ItemAdapter extends RecyclerView.Adapter<ItemAdapter.MyViewHolder> {

    @Override
    @NonNull
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        rootView = LayoutInflater.from(parent.getContext()).inflate(
                R.layout.order_items, parent, false);

        return new MyViewHolder(rootView);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        holder.tv_pro_name.setText(datalist.get(position).getProductName());
        holder.tv_design_code.setText(datalist.get(position).getProductDesignCode());
        // This shows the line's total price, not the unit price. For example, a total of "998"
        // displays as ₹998.
        holder.tv_pro_cost.setText("\u20B9" + datalist.get(position).getProductTotalPrice());
        // A quantity of 2 displays as "Qty: 2".
        holder.tv_qty.setText("Qty: " + datalist.get(position).getProductQty());

        // Concatenation gives Glide a String, and a null URL becomes the text "null".
        Glide.with(activity).load("" + datalist.get(position).getProductImageUrl()).into(holder.img_product);
    }

    @Override
    public int getItemCount() {
        return datalist.size();
    }


    Activity activity;
    View rootView;

    float stock_final_price = 0;
    int quantity = 0;
    ArrayList<OrderedItemData> datalist;

    public ItemAdapter(Activity activity,
                       ArrayList<OrderedItemData> datalist) {
        // The list is kept by reference, and the row count follows its current size.
        this.datalist = datalist;
        this.activity = activity;
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {

        TextView tv_pro_name, tv_pro_cost, tv_design_code, tv_qty;
        ImageView img_product;

        public MyViewHolder(View view) {
            super(view);

            img_product = (ImageView) view.findViewById(R.id.img_product);
            tv_pro_name = (TextView) view.findViewById(R.id.tv_pro_name);
            tv_design_code = (TextView) view.findViewById(R.id.tv_design_code);
            tv_pro_cost = (TextView) view.findViewById(R.id.tv_pro_cost);
            tv_qty = (TextView) view.findViewById(R.id.tv_qty);
        }
    }
}
