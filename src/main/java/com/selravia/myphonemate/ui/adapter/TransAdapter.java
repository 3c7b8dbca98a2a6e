/*
 * Lists transactions with their message, date and amount, and marks each one as debit or credit
 * with an arrow icon. Values are turned into text by concatenating them with "", so non-string
 * fields can be set on the TextViews. Only the transaction type decides which icon is shown.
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
import com.selravia.myphonemate.model.TransactionData;

import java.util.ArrayList;

public class TransAdapter extends RecyclerView.Adapter<TransAdapter.MyViewHolder> {

    ArrayList<TransactionData> datalist;
    View rootView;
    float stock_final_price = 0;
    int quantity = 0;
    Activity activity;

    /**
     * Holds the message, date, amount and arrow icon views of one trans_items row.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {
        TextView tv_trans_msg,tv_tran_date,trans_amount;
        LinearLayout ll_main_container;
        ImageView img_tran_debit_credit;


        public MyViewHolder(View view) {
            super(view);
            tv_trans_msg = (TextView) view.findViewById(R.id.tv_trans_msg);
            tv_tran_date = (TextView) view.findViewById(R.id.tv_tran_date);
            trans_amount = (TextView) view.findViewById(R.id.trans_amount);
            img_tran_debit_credit = (ImageView) view.findViewById(R.id.img_tran_debit_credit);

        }
    }


    public TransAdapter(Activity activity, ArrayList<TransactionData> datalist) {
        this.datalist = datalist;
        this.activity = activity;
    }

    @NonNull
    @Override
    public TransAdapter.MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        rootView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.trans_items, parent, false);

        TransAdapter.MyViewHolder viewHolder = new TransAdapter.MyViewHolder(rootView);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull TransAdapter.MyViewHolder holder, final int position) {

        // Concatenation turns each value into text and shows a null value as "null".
        holder.tv_trans_msg.setText(""+datalist.get(position).getMessage());
        holder.tv_tran_date.setText(""+datalist.get(position).getDatetime());
        holder.trans_amount.setText(""+datalist.get(position).getTransectionAmount());

        // getTransectionType must not be null. Matching ignores case, so "Debit" or "DEBIT" gets
        // the red arrow, and any other type, including an empty one, gets the green arrow.
        if(datalist.get(position).getTransectionType().equalsIgnoreCase("debit"))
        {
            holder.img_tran_debit_credit.setImageResource(R.drawable.ic_red_arrow);
        }
        else
        {
            // An icon is set in both branches so a recycled row never keeps the arrow of a
            // previous transaction.
            holder.img_tran_debit_credit.setImageResource(R.drawable.green_up_arrow);
        }


    }

    @Override
    public int getItemCount() {
        // The row count is the size of datalist, so changes to the list need a notify call to show
        // up.
        return datalist.size();
    }


}
