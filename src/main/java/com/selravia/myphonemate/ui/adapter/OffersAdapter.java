/*
 * Shows promo offers with their name, description and days remaining, and opens OffersTerms for a
 * row's terms. The title and terms text travel as intent extras under "offer_title" and
 * "page_content", and the receiving screen has to read those same keys.
 */
package com.selravia.myphonemate.ui.adapter;

import android.app.Activity;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.selravia.myphonemate.R;
import com.selravia.myphonemate.model.OfferData;
import com.selravia.myphonemate.ui.activity.OffersTerms;

import java.util.ArrayList;

public class OffersAdapter extends RecyclerView.Adapter<OffersAdapter.MyViewHolder> {
    View rootView;
    ArrayList<OfferData> datalist;
    float stock_final_price = 0;
    int quantity = 0;
    Activity activity;

    public OffersAdapter(Activity activity, ArrayList<OfferData> datalist) {
        this.datalist = datalist;
        this.activity = activity;

    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, final int viewType) {
        rootView = LayoutInflater.from(parent.getContext()).inflate(R.layout.offer_items, parent, false);
        return new MyViewHolder(rootView);
    }

    @Override
    public void onBindViewHolder(@NonNull final MyViewHolder holder, final int position) {
        // Concatenating with "" converts the values to text, so a null name or description shows
        // as "null" instead of failing.
        holder.tv_offer_name.setText("" + datalist.get(position).getPromocodeName());
        holder.tv_offer_desc.setText("" + datalist.get(position).getPromocodeDesc());
        // Days get a fixed suffix, so 3 becomes "3 days left".
        holder.tv_offer_days.setText(datalist.get(position).getDaysRemaining() + " days left");
        holder.ll_terms.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A new intent is built on each tap from the row's current data. startActivity
                // opens the terms screen on top of this one without finishing it.
                Intent intent = new Intent(activity, OffersTerms.class);
                intent.putExtra("offer_title",datalist.get(position).getPromocodeName());
                intent.putExtra("page_content",datalist.get(position).getPromocodeTermsCondition());
                activity.startActivity(intent);
            }
        });

    }

    @Override
    public int getItemCount() {
        return datalist.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        LinearLayout ll_main_container;
        TextView tv_offer_name, tv_offer_desc, tv_offer_days;
        LinearLayout ll_terms;


        public MyViewHolder(View view) {
            super(view);
            tv_offer_name = (TextView) view.findViewById(R.id.tv_offer_name);
            tv_offer_desc = (TextView) view.findViewById(R.id.tv_offer_desc);
            tv_offer_days = (TextView) view.findViewById(R.id.tv_offer_days);
            ll_terms = (LinearLayout) view.findViewById(R.id.ll_terms);
        }
    }


}
