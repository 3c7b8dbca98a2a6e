/*
 * Turns each reward rule into a sentence for the reward_items rows. The wording depends on the
 * product type: "1" counts designer cases, "2" counts customized cases, and "3" counts both
 * together. Each sentence includes the reward amount, the product count and the number of days
 * from the same RewardData. The sold count and unlock text are cleared on every bind.
 */
package com.selravia.myphonemate.ui.adapter;

import android.app.Activity;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.selravia.myphonemate.R;
import com.selravia.myphonemate.model.RewardData;

import java.util.ArrayList;

public class RewardAdapter extends RecyclerView.Adapter<RewardAdapter.MyViewHolder> {

    ArrayList<RewardData> datalist;
    View rootView;
    float stock_final_price = 0;
    int quantity = 0;
    Activity activity;

    /**
     * Holds the text and progress views of one reward_items row.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {
        TextView tv_reward_desc,tv_sold_counnt,tv_reward_unblock;
        ProgressBar reward_progressBar;
        LinearLayout ll_main_container;


        public MyViewHolder(View view) {
            super(view);
            tv_reward_desc = (TextView) view.findViewById(R.id.tv_reward_desc);
            tv_sold_counnt = (TextView) view.findViewById(R.id.tv_sold_counnt);
            tv_reward_unblock = (TextView) view.findViewById(R.id.tv_reward_unblock);
            reward_progressBar = (ProgressBar) view.findViewById(R.id.reward_progressBar);

        }
    }


    public RewardAdapter(Activity activity, ArrayList<RewardData> datalist) {
        this.datalist = datalist;
        this.activity = activity;
    }

    @NonNull
    @Override
    public RewardAdapter.MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        rootView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.reward_items, parent, false);

        RewardAdapter.MyViewHolder viewHolder = new RewardAdapter.MyViewHolder(rootView);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull RewardAdapter.MyViewHolder holder, final int position) {

        // Stays empty for any product type other than "1", "2" or "3", so those rows show a blank
        // description.
        String msg = "";

        // getProductType must not be null, because equalsIgnoreCase is called on it; the
        // comparison ignores case.
        if(datalist.get(position).getProductType().equalsIgnoreCase("1"))
        {
            // For example, type "1" with a reward of 500, 10 products and 30 days gives "Get 500
            // when you sell 10 designer cases in 30 days".
            msg = "Get "+datalist.get(position).getRewardPrice()
                    +" when you sell "+datalist.get(position).getNoOfProduct()+" designer cases in "
                    +datalist.get(position).getInDays()+" days";
        }
        else if(datalist.get(position).getProductType().equalsIgnoreCase("2"))
        {
            msg = "Get "+datalist.get(position).getRewardPrice()
                    +" when you sell "+datalist.get(position).getNoOfProduct()+" customized cases in "
                    +datalist.get(position).getInDays()+" days";
        }

        else if(datalist.get(position).getProductType().equalsIgnoreCase("3"))
        {
            // Type "3" adds "a" before the reward, as in "Get a 500 when you sell 10 (total
            // customized and designer) cases in 30 days".
            msg = "Get a "+datalist.get(position).getRewardPrice()
                    +" when you sell "
                    +datalist.get(position).getNoOfProduct()
                    +" (total customized and designer) cases in "
                    +datalist.get(position).getInDays()+" days";
        }

        holder.tv_reward_desc.setText(""+msg);
        // Both fields are reset on every bind so a recycled row keeps no text from an earlier
        // reward.
        holder.tv_sold_counnt.setText("");
        holder.tv_reward_unblock.setText("");

    }

    @Override
    public int getItemCount() {
        // The row count is the size of datalist, so an empty list shows no rows.
        return datalist.size();
    }



}
