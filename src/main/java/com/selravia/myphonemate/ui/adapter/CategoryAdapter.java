/*
 * Shows each CategoryData as a checkbox row that is checked when its isSelected is 1. Toggling a
 * checkbox writes the state back into the model: isSelected becomes 1 or 0, and selectedPos
 * becomes the row index or -1. The caller's list therefore records the selection itself. selectAll
 * sets the same two fields for every item and then redraws.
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
import android.widget.LinearLayout;

import com.selravia.myphonemate.R;
import com.selravia.myphonemate.model.CategoryData;

import java.util.ArrayList;

public class CategoryAdapter extends RecyclerView.Adapter<CategoryAdapter.MyViewHolder> {

    @Override
    @NonNull
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        rootView = LayoutInflater.from(parent.getContext()).inflate(
                R.layout.category_items, parent, false);

        return new MyViewHolder(rootView);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        holder.check_category.setText(datalist.get(position).getCategoryName());

        // Any value other than 1, including 0, shows the box unchecked.
        if (datalist.get(position).getIsSelected() == 1)
            holder.check_category.setChecked(true);
        else
            holder.check_category.setChecked(false);

        holder.check_category.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (holder.check_category.isChecked()) {
                }
            }
        });

        // This listener is attached after setChecked, so this bind's own setChecked does not
        // trigger it. Because there is one view type per position, any listener left from an
        // earlier bind of this holder points at the same position.
        holder.check_category.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener()
        {
            @Override
            public void onCheckedChanged(
                    CompoundButton compoundButton, boolean isChecked) {
                if (isChecked)
                {
                    // Each row stores its own index: checking row 3 stores 3, and unchecking it
                    // stores -1.
                    datalist.get(position).setIsSelected(1);
                    datalist.get(position).setSelectedPos(position);
                } else
                {
                    datalist.get(position).setIsSelected(0);
                    datalist.get(position).setSelectedPos(-1);
                }
            }
        });
    }

    /**
     * This stores the flag, ticks or clears every item's isSelected and selectedPos as a tap on its
     * row does, and redraws. onBindViewHolder reads only isSelected, so each row shows its model
     * state.
     */
    public void selectAll(boolean check) {
        isSelectedAll = check;
        for (int i = 0; i < datalist.size(); i++) {
            datalist.get(i).setIsSelected(check ? 1 : 0);
            datalist.get(i).setSelectedPos(check ? i : -1);
        }
        notifyDataSetChanged();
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
    boolean isSelectedAll = false;
    ArrayList<CategoryData> datalist;

    /**
     * The list is kept by reference, so checkbox changes write into the caller's CategoryData
     * objects.
     */
    public CategoryAdapter(Activity activity,
                           ArrayList<CategoryData> datalist) {
        this.datalist = datalist;
        this.activity = activity;
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {

        LinearLayout ll_main_container;
        CheckBox check_category;

        public MyViewHolder(View view) {
            super(view);

            check_category = (CheckBox) view.findViewById(R.id.check_category);
        }
    }
}
