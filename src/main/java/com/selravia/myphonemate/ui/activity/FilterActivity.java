/*
 * Shows the category list held statically by DesignerCaseActivity in a two-column grid, then
 * writes the chosen ids back into DesignerCaseActivity's static fields when Apply is pressed. The
 * adapter and this activity use the same list object, so onClick reads the isSelected flags
 * straight from categoryDataArrayList. The screen closes only when at least one category is
 * selected.
 */
package com.selravia.myphonemate.ui.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.selravia.myphonemate.R;
import com.selravia.myphonemate.ui.adapter.CategoryAdapter;

public class FilterActivity extends BaseActivity implements View.OnClickListener{

    @BindView(R.id.recycler_filter_items)RecyclerView recycler_filter_items;
    @BindView(R.id.ll_apply_button) LinearLayout ll_apply_button;
    @BindView(R.id.txt_nav_icon)TextView txt_nav_icon;
    CategoryAdapter categoryAdapter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_filters);
        ButterKnife.bind(this);
        super.onCreateDrawer(txt_nav_icon);
        setToolBar("Filters", true,false,true,false,false,false);

        // The adapter gets the static list itself rather than a copy made here, so its items are
        // the ones onClick later scans.
        categoryAdapter = new CategoryAdapter(this, DesignerCaseActivity.categoryDataArrayList);
        GridLayoutManager gridLayoutManager=new GridLayoutManager(FilterActivity.this,2);
        recycler_filter_items.setLayoutManager(gridLayoutManager);
        recycler_filter_items.setAdapter(categoryAdapter);
        ll_apply_button.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.ll_apply_button:
                String cat_ids = "";
                int count = 0;
                // Builds a comma-terminated id string; for example, selected ids 3 and 7 give
                // "3,7," with count 2.
                for (int i = 0; i< DesignerCaseActivity.categoryDataArrayList.size();i++){
                    if (DesignerCaseActivity.categoryDataArrayList.get(i).getIsSelected() == 1){
                        cat_ids += DesignerCaseActivity.categoryDataArrayList.get(i).getId() +",";
                        count++;
                    }
                }
                // An empty string means nothing was selected; the activity stays open and the
                // stored filter values are left unchanged.
                if (cat_ids.length()>0){
                    // Drops the trailing comma, so "3,7," becomes "3,7".
                    DesignerCaseActivity.CATEGORY_IDS = cat_ids.substring(0,cat_ids.length()-1);
                    // Stored as text, e.g. "2" for two selected categories.
                    DesignerCaseActivity.FILTER_COUNT = ""+count;
                    FilterActivity.this.finish();

                }else {
                    Toast.makeText(FilterActivity.this, "Please select at least one category", Toast.LENGTH_SHORT).show();
                }
                break;
        }
    }
}
