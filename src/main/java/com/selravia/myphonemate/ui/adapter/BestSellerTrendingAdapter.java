/*
 * Binds best-selling products into cards showing the name, design code, rupee price and a
 * thumbnail loaded with Glide. The price is hidden while the hide-prices preference is set.
 * Tapping a card stores the product's id in GlobalApplicationClass.SELECTED_PRO_ID and then opens
 * ProductDescription.
 */
package com.selravia.myphonemate.ui.adapter;

import android.app.Activity;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.selravia.myphonemate.R;
import com.selravia.myphonemate.app.GlobalApplicationClass;
import com.selravia.myphonemate.model.Bestsellingproduct;
import com.selravia.myphonemate.ui.activity.ProductDescription;
import com.selravia.myphonemate.util.ActivityUtils;
import com.bumptech.glide.Glide;

import java.util.ArrayList;

public class BestSellerTrendingAdapter extends RecyclerView.Adapter<BestSellerTrendingAdapter.MyViewHolder> {
    Activity activity;
    ArrayList<Bestsellingproduct> datalist;
    View rootView;
    float stock_final_price = 0;
    int quantity = 0;

    public BestSellerTrendingAdapter(Activity activity, ArrayList<Bestsellingproduct> datalist) {
        this.datalist = datalist;
        this.activity = activity;

    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, final int viewType) {
        rootView = LayoutInflater.from(parent.getContext()).inflate(R.layout.product_seller_trending_items, parent, false);
        MyViewHolder vh = new MyViewHolder(rootView);
        return vh;
    }

    @Override
    public void onBindViewHolder(@NonNull final MyViewHolder holder, final int position) {


        holder.tv_product_name.setText(datalist.get(position).getProductName());
        holder.tv_product_code.setText(datalist.get(position).getProductDesignCode());
        // Puts the rupee sign before the raw price value, so a price of 499 shows as "₹499".
        holder.tv_pro_price.setText("\u20B9" + datalist.get(position).getProductPrice());
        // The preference is read on every bind. A card that is already bound keeps its price
        // visibility until it is bound again.
        if (ActivityUtils.isPricesHide(activity))
        {
            holder.tv_pro_price.setVisibility(View.GONE);
        }
        else
        {
            holder.tv_pro_price.setVisibility(View.VISIBLE);
        }
        // Glide.with(activity) ties the image request to the activity's lifecycle. The price is
        // turned into a string before it is loaded as the image location.
        Glide.with(activity).load("" + datalist.get(position).getProductThumbnailUrl()).into(holder.img_product);

        holder.ll_main_container.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Set before the activity starts, because the id is not passed to
                // ProductDescription through this call.
                GlobalApplicationClass.SELECTED_PRO_ID = datalist.get(position).getProductId() + "";
                ActivityUtils.ChangeActivityWIthoutFinish(activity, ProductDescription.class);
            }
        });

    }

    @Override
    public int getItemCount() {
        return datalist.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        LinearLayout ll_main_container;
        ImageView img_product;
        TextView tv_product_name, tv_product_code, tv_pro_price;


        public MyViewHolder(View itemView) {
            super(itemView);

            img_product = itemView.findViewById(R.id.img_product);
            tv_product_name = itemView.findViewById(R.id.tv_product_name);
            tv_product_code = itemView.findViewById(R.id.tv_product_code);
            tv_pro_price = itemView.findViewById(R.id.tv_pro_price);
            ll_main_container = itemView.findViewById(R.id.ll_main_container);

        }
    }

}
