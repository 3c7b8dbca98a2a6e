/*
 * Shows products as tiles with name, design code, an optional price and a thumbnail from Glide,
 * and lets each tile be ticked into ChooseDesignActivity's cart list. Each bind rebuilds the tick
 * from ChooseDesignActivity.cartItemList. Changes are reported through
 * ChooseDesignActivity.cartCountUpdate with "yes" or "no" and the id as text. Tapping the tile
 * itself writes the id to GlobalApplicationClass.SELECTED_PRO_ID and then opens
 * ProductDescription.
 */
package com.selravia.myphonemate.ui.adapter;

import android.app.Activity;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.selravia.myphonemate.R;
import com.selravia.myphonemate.app.GlobalApplicationClass;
import com.selravia.myphonemate.model.ProductsData;
import com.selravia.myphonemate.ui.activity.ChooseDesignActivity;
import com.selravia.myphonemate.ui.activity.ProductDescription;
import com.selravia.myphonemate.util.ActivityUtils;
import com.bumptech.glide.Glide;

import java.util.ArrayList;

public class ProductAdapter extends RecyclerView.Adapter<ProductAdapter.MyViewHolder> {
    View rootView;
    ArrayList<ProductsData> datalist;
    float stock_final_price = 0;
    int quantity = 0;
    Activity activity;

    public ProductAdapter(Activity activity, ArrayList<ProductsData> datalist) {
        this.datalist = datalist;
        this.activity = activity;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        rootView = LayoutInflater.from(parent.getContext()).inflate(R.layout.product_items, parent, false);
        return new MyViewHolder(rootView);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, final int position) {
        holder.tv_product_name.setText(datalist.get(position).getProductName());
        holder.tv_product_code.setText(datalist.get(position).getProductDesignCode());
        holder.tv_pro_price.setText("₹" + datalist.get(position).getProductPrice());
        // Both visibilities are set on each bind so a recycled tile does not keep another tile's
        // price setting. isPricesHide makes the decision from the activity.
        if( ActivityUtils.isPricesHide(activity))
            holder.tv_pro_price.setVisibility(View.GONE);
        else
            holder.tv_pro_price.setVisibility(View.VISIBLE);

        // The "" + prefix turns a null URL into the string "null". Glide replaces any request
        // still pending on a recycled ImageView.
        Glide.with(activity).load("" + datalist.get(position).getProductThumbnailUrl())
                .into(holder.img_product);

        // The tick comes from ChooseDesignActivity's list on every bind, so a recycled row shows
        // its own product's state; the old listener goes first so this does not report a change.
        holder.check_product.setOnCheckedChangeListener(null);
        // The cart list holds ids as text, so the id is converted with "" + before the contains
        // test, and 15 is looked up as "15".
        holder.check_product.setChecked(ChooseDesignActivity.cartItemList.contains("" + datalist.get(position).getId()));
        // The listener is registered only after the state is set, so it fires only for changes
        // made after this bind. Ticking id 15 calls cartCountUpdate("yes", "15"), and clearing it
        // sends "no".
        holder.check_product.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                if (isChecked)
                    ChooseDesignActivity.cartCountUpdate("yes", "" + datalist.get(position).getId());
                else
                    ChooseDesignActivity.cartCountUpdate("no", "" + datalist.get(position).getId());
            }
        });

        holder.ll_main_container.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The id is stored before ChangeActivityWIthoutFinish so it is already set when
                // ProductDescription starts.
                GlobalApplicationClass.SELECTED_PRO_ID = "" + datalist.get(position).getId();
                ActivityUtils.ChangeActivityWIthoutFinish(activity, ProductDescription.class);

            }
        });

    }

    @Override
    public int getItemCount() {
        return datalist.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        ImageView img_product;
        TextView tv_product_name, tv_product_code, tv_pro_price;
        LinearLayout ll_main_container;
        CheckBox check_product;

        public MyViewHolder(View view) {
            super(view);
            img_product = (ImageView) view.findViewById(R.id.img_product);
            tv_product_name = (TextView) view.findViewById(R.id.tv_product_name);
            tv_product_code = (TextView) view.findViewById(R.id.tv_product_code);
            tv_pro_price = (TextView) view.findViewById(R.id.tv_pro_price);
            check_product = (CheckBox) view.findViewById(R.id.check_product);
            ll_main_container = (LinearLayout) view.findViewById(R.id.ll_main_container);


        }
    }


}
