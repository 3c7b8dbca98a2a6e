/*
 * Lists search results as product rows and opens the product page when a row is tapped. Binding
 * fills in name, design code, price and thumbnail. It hides the price when
 * ActivityUtils.isPricesHide says so and always hides the selection checkbox. Tapping a row stores
 * that row's id in GlobalApplicationClass.SELECTED_PRO_ID as a string and starts
 * ProductDescription without finishing the current activity.
 */
package com.selravia.myphonemate.ui.adapter;

import android.app.Activity;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.selravia.myphonemate.R;
import com.selravia.myphonemate.app.GlobalApplicationClass;
import com.selravia.myphonemate.model.ProductsData;
import com.selravia.myphonemate.ui.activity.ProductDescription;
import com.selravia.myphonemate.util.ActivityUtils;
import com.bumptech.glide.Glide;

import java.util.ArrayList;

public class SearchAdapter extends RecyclerView.Adapter<SearchAdapter.MyViewHolder> {

    ArrayList<ProductsData> datalist;
    View rootView;
    float stock_final_price = 0;
    int quantity = 0;
    Activity activity;

    /**
     * Holds the views of one product_items row; this adapter never shows the layout's checkbox.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {
        ImageView img_product;
        TextView tv_product_name, tv_product_code, tv_pro_price;
        CheckBox check_product;
        LinearLayout ll_main_container;


        public MyViewHolder(View view) {
            super(view);
            img_product = (ImageView) view.findViewById(R.id.img_product);
            tv_product_name = (TextView) view.findViewById(R.id.tv_product_name);
            tv_product_code = (TextView) view.findViewById(R.id.tv_product_code);
            tv_pro_price = (TextView) view.findViewById(R.id.tv_pro_price);
            check_product = (CheckBox) view.findViewById(R.id.check_product);
            ll_main_container = view.findViewById(R.id.ll_main_container);

        }
    }


    public SearchAdapter(Activity activity, ArrayList<ProductsData> datalist) {
        this.datalist = datalist;
        this.activity = activity;
    }

    @NonNull
    @Override
    public SearchAdapter.MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        rootView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.product_items, parent, false);

        SearchAdapter.MyViewHolder viewHolder = new SearchAdapter.MyViewHolder(rootView);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull SearchAdapter.MyViewHolder holder, final int position) {

        holder.tv_product_name.setText(datalist.get(position).getProductName());
        holder.tv_product_code.setText(datalist.get(position).getProductDesignCode());
        // The price gets a rupee prefix, so 250 shows as "₹250"; the text is set even when the
        // view is hidden just below.
        holder.tv_pro_price.setText("₹" + datalist.get(position).getProductPrice());

        // Both branches set visibility because rows are recycled; otherwise a row hidden earlier
        // would stay hidden after the setting changes.
        if (ActivityUtils.isPricesHide(activity)) {
            holder.tv_pro_price.setVisibility(View.GONE);
        } else {
            holder.tv_pro_price.setVisibility(View.VISIBLE);
        }

        Glide.with(activity)
                .load("" + datalist.get(position).getProductThumbnailUrl())
                .into(holder.img_product);

        // Search rows offer no selection, so the checkbox is hidden on every bind.
        holder.check_product.setVisibility(View.GONE);

        holder.ll_main_container.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Uses getId(), turned into a string by concatenation, and ProductDescription
                // reads this global field.
                GlobalApplicationClass.SELECTED_PRO_ID = "" + datalist.get(position).getId();

                ActivityUtils.ChangeActivityWIthoutFinish(activity, ProductDescription.class);

            }
        });

    }

    @Override
    public int getItemCount() {
        // The row count is the size of datalist, so the list must be non-null when the adapter is
        // attached.
        return datalist.size();
    }


}
