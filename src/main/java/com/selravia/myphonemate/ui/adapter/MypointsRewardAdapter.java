/*
 * Lists redeemable point offers as radio rows and records the chosen one in static fields of
 * MyPointsActivity. Each bind checks the radio only when the row's id equals OFFER_SELECTED_ID. A
 * tap on the radio or on the whole row stores that offer's id, gift, points and type, then calls
 * notifyDataSetChanged to rebind every row. The previous choice unchecks itself on that rebind.
 * The selection lives in those statics, not in the adapter.
 */
package com.selravia.myphonemate.ui.adapter;

import android.app.Activity;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import com.selravia.myphonemate.R;
import com.selravia.myphonemate.model.RedeemPointOffer;
import com.selravia.myphonemate.ui.activity.MyPointsActivity;

import java.util.ArrayList;

public class MypointsRewardAdapter extends RecyclerView.Adapter<MypointsRewardAdapter.MyViewHolder> {
    View rootView;
    ArrayList<RedeemPointOffer> datalist;
    float stock_final_price = 0;
    int quantity = 0;
    Activity activity;

    public MypointsRewardAdapter(Activity activity, ArrayList<RedeemPointOffer> datalist) {
        this.datalist = datalist;
        this.activity = activity;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        rootView = LayoutInflater.from(parent.getContext()).inflate(R.layout.checkout_offer_items, parent, false);
        return new MyViewHolder(rootView);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, final int position) {
        // Points get a " Points" suffix, so 500 becomes "500 Points". The "" + prefix turns a null
        // description into the text "null".
        holder.radio_offer_code.setText(datalist.get(position).getRedeemPoints() + " Points");
        holder.tv_description.setText("" + datalist.get(position).getOfferDesc());

        // The else branch clears the old selection when notifyDataSetChanged rebinds every row.
        // For example, choosing id 9 after id 7 leaves only the row with id 9 checked.
        if (MyPointsActivity.OFFER_SELECTED_ID == datalist.get(position).getId()) {
            holder.radio_offer_code.setChecked(true);
        } else {
            holder.radio_offer_code.setChecked(false);
        }
        holder.radio_offer_code.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The radio is checked first, so the test that follows always passes and all four
                // statics are written together before the rebind.
                holder.radio_offer_code.setChecked(true);
                if (holder.radio_offer_code.isChecked()) {
                    MyPointsActivity.OFFER_SELECTED_ID = datalist.get(position).getId();
                    MyPointsActivity.REDEEM_GIFT = datalist.get(position).getRedeemGift();
                    MyPointsActivity.REDEEM_POINTS = datalist.get(position).getRedeemPoints();
                    MyPointsActivity.REDEEM_type = datalist.get(position).getOfferType();
                }
                notifyDataSetChanged();
            }
        });

        // The row tap repeats the radio handler exactly, so either target selects the offer.
        holder.ll_main_container.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                holder.radio_offer_code.setChecked(true);
                if (holder.radio_offer_code.isChecked()) {
                    MyPointsActivity.OFFER_SELECTED_ID = datalist.get(position).getId();
                    MyPointsActivity.REDEEM_GIFT = datalist.get(position).getRedeemGift();
                    MyPointsActivity.REDEEM_POINTS = datalist.get(position).getRedeemPoints();
                    MyPointsActivity.REDEEM_type = datalist.get(position).getOfferType();
                }
                notifyDataSetChanged();
            }
        });

    }

    /**
     * Returning the position gives every row its own view type. RecyclerView pools holders by
     * type, so a holder is never reused for a different position.
     */
    @Override
    public int getItemViewType(int position) {
        return position;
    }

    @Override
    public int getItemCount() {
        return datalist.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        TextView tv_description;
        RadioButton radio_offer_code;
        LinearLayout ll_main_container;

        public MyViewHolder(View view) {
            super(view);
            radio_offer_code = (RadioButton) view.findViewById(R.id.radio_offer_code);
            tv_description = (TextView) view.findViewById(R.id.tv_description);
            ll_main_container = (LinearLayout) view.findViewById(R.id.ll_main_container);
        }
    }
}
