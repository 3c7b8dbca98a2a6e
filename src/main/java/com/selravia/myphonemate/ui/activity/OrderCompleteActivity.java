/*
 * Confirms a finished checkout by showing the order_id intent extra with a leading #. Back leads
 * on to HomeActivity, and the screen finishes itself whenever it is paused, so it cannot be
 * returned to.
 */
package com.selravia.myphonemate.ui.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.selravia.myphonemate.R;
import com.selravia.myphonemate.util.ActivityUtils;

public class OrderCompleteActivity extends BaseActivity {
    @BindView(R.id.tv_order_id)
    TextView tv_order_id;
    @BindView(R.id.txt_nav_icon)
    TextView txt_nav_icon;
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_complete_order);
        ButterKnife.bind(this);
        super.onCreateDrawer(txt_nav_icon);
        setToolBar("Checkout Complete", true, true, false, false, false,false);
        String order_id = getIntent().getStringExtra("order_id");
        tv_order_id.setText("#"+order_id);
    }

    @Override
    public void onBackPressed() {
        // super handles the default back action first, then HomeActivity is opened through
        // ActivityUtils.
        super.onBackPressed();
        ActivityUtils.ChangeActivity(this,HomeActivity.class);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Finishing on pause drops this screen from the task as soon as the user leaves it.
        finish();
    }
}
