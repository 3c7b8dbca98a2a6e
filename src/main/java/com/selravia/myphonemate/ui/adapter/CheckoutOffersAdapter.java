/*
 * Lists OfferData promo codes as radio rows, each with a description and a terms link. The
 * selection lives in static fields on CheckoutActivity: IS_SELECTED holds the chosen row index,
 * and SELECTED_OFFER_NAME and AVAIL_CASHBACK hold that offer's name and amount. Tapping the radio
 * button or the row sets these fields and redraws every row. Binding checks a row only when its
 * position equals IS_SELECTED, so at most one row appears chosen. The terms link opens OffersTerms
 * with the offer's title and terms text.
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
import android.widget.RadioButton;
import android.widget.TextView;

import com.selravia.myphonemate.R;
import com.selravia.myphonemate.model.OfferData;
import com.selravia.myphonemate.ui.activity.CheckoutActivity;
import com.selravia.myphonemate.ui.activity.OffersTerms;

import java.util.ArrayList;

public class CheckoutOffersAdapter extends RecyclerView.Adapter<CheckoutOffersAdapter.MyViewHolder> {

    @Override
    @NonNull
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        rootView = LayoutInflater.from(parent.getContext()).inflate(
                R.layout.checkout_offer_items, parent, false);

        return new MyViewHolder(rootView);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        holder.radio_offer_code.setText("" + datalist.get(position).getPromocodeName());
        holder.tv_description.setText("" + datalist.get(position).getPromocodeDesc());

        // The selection is stored as an index into datalist. If the list changes order, the same
        // index marks a different offer.
        if (CheckoutActivity.IS_SELECTED == position)
            holder.radio_offer_code.setChecked(true);
        else
            holder.radio_offer_code.setChecked(false);


        holder.radio_offer_code.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Forcing the button checked means a tap on an already chosen offer keeps it
                // chosen and rewrites the fields.
                holder.radio_offer_code.setChecked(true);
                if (holder.radio_offer_code.isChecked()) {
                    CheckoutActivity.IS_SELECTED = position;
                    CheckoutActivity.SELECTED_OFFER_NAME = datalist.get(position).getPromocodeName();
                    CheckoutActivity.AVAIL_CASHBACK = datalist.get(position).getPromocodeAmount();
                }
                // Rebinding every row clears the previously chosen row, because its position no
                // longer equals IS_SELECTED.
                notifyDataSetChanged();
            }
        });

        // A tap anywhere on the row selects the offer just as a tap on the radio button does.
        holder.ll_main_container.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                holder.radio_offer_code.setChecked(true);
                if (holder.radio_offer_code.isChecked()) {
                    CheckoutActivity.IS_SELECTED = position;
                    CheckoutActivity.SELECTED_OFFER_NAME = datalist.get(position).getPromocodeName();
                    CheckoutActivity.AVAIL_CASHBACK = datalist.get(position).getPromocodeAmount();
                }
                notifyDataSetChanged();
            }
        });

        holder.ll_terms.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // OffersTerms receives the offer name under "offer_title" and its terms text under
                // "page_content".
                Intent intent = new Intent(activity, OffersTerms.class);
                intent.putExtra("offer_title", datalist.get(position).getPromocodeName());
                intent.putExtra("page_content", datalist.get(position).getPromocodeTermsCondition());
                activity.startActivity(intent);
            }
        });
    }


    @Override
    public int getItemCount() {
        return datalist.size();
    }

    // One view type per position, so holders are never reused for another item
    @Override
    public int getItemViewType(int position) {
        return position;
    }

    Activity activity;
    View rootView;

    float stock_final_price = 0;
    int quantity = 0;

    ArrayList<OfferData> datalist;

    public CheckoutOffersAdapter(Activity activity,
                                 ArrayList<OfferData> datalist) {
        // The list is kept by reference, and the row count follows its current size.
        this.datalist = datalist;
        this.activity = activity;
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {

        LinearLayout ll_main_container, ll_terms;
        RadioButton radio_offer_code;
        TextView tv_description;

        public MyViewHolder(View view) {
            super(view);

            radio_offer_code = (RadioButton) view.findViewById(R.id.radio_offer_code);
            tv_description = (TextView) view.findViewById(R.id.tv_description);
            ll_main_container = (LinearLayout) view.findViewById(R.id.ll_main_container);
            ll_terms = (LinearLayout) view.findViewById(R.id.ll_terms);
        }
    }
}
