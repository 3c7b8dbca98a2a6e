/*
 * Shows each HomeCredits entry as an option_items row holding its option number and option name.
 * It has no click handling, so binding only copies those two text values into the row.
 */
package com.selravia.myphonemate.ui.adapter;

import android.app.Activity;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.selravia.myphonemate.R;
import com.selravia.myphonemate.model.HomeCredits;

import java.util.ArrayList;

public class HomeOptionAdapter extends RecyclerView.Adapter<HomeOptionAdapter.MyViewHolder> {

    @Override
    @NonNull
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row to the parent itself.
        View rootView = LayoutInflater.from(parent.getContext()).inflate(
                R.layout.option_items, parent, false);

        return new MyViewHolder(rootView);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        holder.tv_numbers.setText(datalist.get(position).getOptionNo());
        holder.tv_option_name.setText(datalist.get(position).getOptionName());
    }

    @Override
    public int getItemCount() {
        return datalist.size();
    }

    /**
     * The list is kept by reference from the constructor, and getItemCount follows its current
     * size.
     */
    ArrayList<HomeCredits> datalist;
    Activity activity;
    String fragmentName = "";

    public HomeOptionAdapter(Activity activity,
                             ArrayList<HomeCredits> datalist
                             ) {
        this.datalist = datalist;
        this.activity = activity;
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {

        TextView tv_numbers, tv_option_name;

        public MyViewHolder(View view) {
            super(view);

            tv_numbers = (TextView) view.findViewById(R.id.tv_numbers);
            tv_option_name = (TextView) view.findViewById(R.id.tv_option_name);
        }
    }
}
