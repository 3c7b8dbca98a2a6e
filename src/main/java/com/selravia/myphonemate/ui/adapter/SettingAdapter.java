/*
 * Shows a list of content pages by name and opens the chosen page's content. Each row shows the
 * page name. A tap starts CMSPagesContent with the page name and page content passed as Intent
 * extras under "page_name" and "page_content", so both values travel with the Intent.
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
import com.selravia.myphonemate.model.SettingData;
import com.selravia.myphonemate.ui.activity.CMSPagesContent;

import java.util.ArrayList;

public class SettingAdapter extends RecyclerView.Adapter<SettingAdapter.MyViewHolder> {

    ArrayList<SettingData> datalist;
    View rootView;
    float stock_final_price = 0;
    int quantity = 0;
    Activity activity;

    /**
     * Holds the title text and the clickable container of one setting_items row.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {
        TextView tv_page_name;
        LinearLayout ll_main_container;


        public MyViewHolder(View view) {
            super(view);
            tv_page_name = (TextView) view.findViewById(R.id.tv_page_name);
            ll_main_container = (LinearLayout) view.findViewById(R.id.ll_main_container);

        }
    }


    public SettingAdapter(Activity activity, ArrayList<SettingData> datalist) {
        this.datalist = datalist;
        this.activity = activity;
    }

    @NonNull
    @Override
    public SettingAdapter.MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        rootView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.setting_items, parent, false);

        SettingAdapter.MyViewHolder viewHolder = new SettingAdapter.MyViewHolder(rootView);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull SettingAdapter.MyViewHolder holder, final int position) {

        holder.tv_page_name.setText(datalist.get(position).getPageName());

        // The whole row, not just the text, is the tap target.
        holder.ll_main_container.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                Intent intent = new Intent(activity, CMSPagesContent.class);
                // These keys must match the ones CMSPagesContent reads back from the Intent.
                intent.putExtra("page_name",datalist.get(position).getPageName());
                intent.putExtra("page_content",datalist.get(position).getPageContent());
                activity.startActivity(intent);

            }
        });

    }

    @Override
    public int getItemCount() {
        // The row count is the size of datalist, so an empty list shows no pages.
        return datalist.size();
    }


}
