/*
 * Lists payment gateways as radio rows and keeps the chosen gateway's id in
 * GlobalApplicationClass.IS_PAYMENT_SELECTED. When that field is -1, binding position 0 adopts the
 * first gateway as the default. Each bind then checks only the rows whose id matches. Tapping the
 * radio or the row stores that id and rebinds all rows through notifyDataSetChanged, which
 * unchecks the previous choice.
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
import android.widget.RadioButton;
import android.widget.TextView;

import com.selravia.myphonemate.R;
import com.selravia.myphonemate.app.GlobalApplicationClass;
import com.selravia.myphonemate.model.PaymentData;

import java.util.ArrayList;

public class PaymentAdapter extends RecyclerView.Adapter<PaymentAdapter.MyViewHolder> {
    View rootView;
    ArrayList<PaymentData> datalist;
    float stock_final_price = 0;
    int quantity = 0;
    Activity activity;

    public PaymentAdapter(Activity activity, ArrayList<PaymentData> datalist) {
        this.datalist = datalist;
        this.activity = activity;

    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, final int viewType) {
        rootView = LayoutInflater.from(parent.getContext()).inflate(R.layout.payment_items, parent, false);
        return new MyViewHolder(rootView);
    }

    @Override
    public void onBindViewHolder(@NonNull final MyViewHolder holder, final int position) {

        holder.tv_payment_name.setText(datalist.get(position).getPaymentGateway());

        // The default is picked during binding, so it is set only once row 0 is bound. For
        // example, with ids 5 and 8 and the field at -1, binding row 0 stores 5 and checks that
        // row in the same pass.
        if (GlobalApplicationClass.IS_PAYMENT_SELECTED == -1 && position == 0) {
            GlobalApplicationClass.IS_PAYMENT_SELECTED = datalist.get(position).getId();
        }

        // The else branch clears a recycled row or the previous choice, so after a rebind only
        // rows with the matching id show a tick.
        if (GlobalApplicationClass.IS_PAYMENT_SELECTED == datalist.get(position).getId()) {
            holder.rd_payment.setChecked(true);
        } else {
            holder.rd_payment.setChecked(false);
        }
        holder.rd_payment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Checking first means the test that follows always passes, so the tap always
                // records this row's id.
                holder.rd_payment.setChecked(true);
                if (holder.rd_payment.isChecked()) {
                    GlobalApplicationClass.IS_PAYMENT_SELECTED=datalist.get(position).getId();
                }
                notifyDataSetChanged();
            }
        });


        // Does the same as the radio handler, so a tap anywhere on the row selects it.
        holder.ll_main_container.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                holder.rd_payment.setChecked(true);
                if (holder.rd_payment.isChecked()) {
                    GlobalApplicationClass.IS_PAYMENT_SELECTED=datalist.get(position).getId();
                }
                notifyDataSetChanged();
            }
        });
    }

    @Override
    public int getItemCount() {
        return datalist.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        RadioButton rd_payment;
        ImageView img_payment_img;
        TextView tv_payment_name;
        LinearLayout ll_main_container;

        public MyViewHolder(View view) {
            super(view);
            rd_payment = (RadioButton) view.findViewById(R.id.rd_payment);
            img_payment_img = (ImageView) view.findViewById(R.id.img_payment_img);
            tv_payment_name = (TextView) view.findViewById(R.id.tv_payment_name);
            ll_main_container = (LinearLayout) view.findViewById(R.id.ll_main_container);


        }
    }


}
