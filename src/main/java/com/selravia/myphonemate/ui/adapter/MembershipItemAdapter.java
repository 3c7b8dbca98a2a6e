/*
 * Shows each MemberShipPlanData as a radio row that describes the plan's price, duration and bonus
 * points. The chosen plan is held in static fields on MemberShipActivity: SELECTED_PLAN_ID and
 * SELECTED_PLAN_AMOUNT. Tapping the radio button or the row writes those fields and redraws every
 * row. Binding checks a row only when its plan id matches SELECTED_PLAN_ID.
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
import com.selravia.myphonemate.model.MemberShipPlanData;
import com.selravia.myphonemate.ui.activity.MemberShipActivity;

import java.util.ArrayList;

public class MembershipItemAdapter extends RecyclerView.Adapter<MembershipItemAdapter.MyViewHolder> {

    @Override
    @NonNull
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        rootView = LayoutInflater.from(parent.getContext()).inflate(
                R.layout.membership_items, parent, false);

        return new MyViewHolder(rootView);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {

        // For example, an amount of "999", a time limit of "1 Year" and 100 credits give "₹ 999
        // for 1 Year membership + 100 Points Free".
        holder.tv_plans.setText("\u20B9 " + datalist.get(position).getPlanAmount() + " " +
                "for " + datalist.get(position).getPlanTimeLimit() + " membership + " +
                "" + datalist.get(position).getPlanCredits() + " Points Free");

        // Matching by plan id rather than by position keeps the same plan checked if the list is
        // reordered.
        if (MemberShipActivity.SELECTED_PLAN_ID == datalist.get(position).getId())
            holder.rd_plans.setChecked(true);
        else
            holder.rd_plans.setChecked(false);


        holder.rd_plans.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Forcing the button checked means a tap on the current plan keeps it selected and
                // rewrites both fields.
                holder.rd_plans.setChecked(true);
                if (holder.rd_plans.isChecked()) {
                    MemberShipActivity.SELECTED_PLAN_ID = datalist.get(position).getId();
                    // The plan amount must be numeric text: "999" parses to 999.0f. Otherwise
                    // NumberFormatException is thrown after the id is already written, and the
                    // redraw below does not run.
                    MemberShipActivity.SELECTED_PLAN_AMOUNT = Float.parseFloat(datalist.get(position).getPlanAmount());
                }
                // Rebinding every row unchecks the plan chosen before, since its id no longer
                // matches.
                notifyDataSetChanged();
            }
        });

        // A tap on the row behaves the same as a tap on the radio button.
        holder.ll_main_container.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                holder.rd_plans.setChecked(true);
                if (holder.rd_plans.isChecked()) {
                    MemberShipActivity.SELECTED_PLAN_ID = datalist.get(position).getId();
                    MemberShipActivity.SELECTED_PLAN_AMOUNT = Float.parseFloat(datalist.get(position).getPlanAmount());
                }
                notifyDataSetChanged();
            }
        });

    }

    @Override
    public int getItemCount() {
        return datalist.size();
    }


    Activity activity;
    View rootView;

    float stock_final_price = 0;
    int quantity = 0;
    ArrayList<MemberShipPlanData> datalist;

    public MembershipItemAdapter(Activity activity,
                                 ArrayList<MemberShipPlanData> datalist) {
        // The list is kept by reference, and the row count follows its current size.
        this.datalist = datalist;
        this.activity = activity;
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {

        TextView tv_plans;
        LinearLayout ll_main_container;
        RadioButton rd_plans;

        public MyViewHolder(View view) {
            super(view);

            tv_plans = (TextView) view.findViewById(R.id.tv_plans);
            ll_main_container = (LinearLayout) view.findViewById(R.id.ll_main_container);
            rd_plans = (RadioButton) view.findViewById(R.id.rd_plans);
        }
    }
}
