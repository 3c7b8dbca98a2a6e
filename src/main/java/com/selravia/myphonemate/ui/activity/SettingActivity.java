/*
 * Runs the settings screen: a list of content pages fetched from the server, a hide-prices switch,
 * and a sign-out action. onCreate binds the views and attaches the adapter to
 * settingDataArrayList. getSettingPages then fills that same list asynchronously and tells the
 * adapter to refresh. The switch has two listeners. The click listener checks the membership flag
 * on GlobalApplicationClass.LOGIN_RESPONSE and sends non-members to Membership_frg_dialog through
 * changeFragment. The checked-change listener saves the switch state as "yes" or "no". Both
 * onCreate and onResume set the switch from the saved preference.
 */
package com.selravia.myphonemate.ui.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.selravia.myphonemate.API.ApiClient;
import com.selravia.myphonemate.API.ApiInterface;
import com.selravia.myphonemate.R;
import com.selravia.myphonemate.app.GlobalApplicationClass;
import com.selravia.myphonemate.model.LoginResponse;
import com.selravia.myphonemate.model.SettingCMSResponse;
import com.selravia.myphonemate.model.SettingData;
import com.selravia.myphonemate.ui.adapter.SettingAdapter;
import com.selravia.myphonemate.ui.fragment.Membership_frg_dialog;
import com.selravia.myphonemate.util.ActivityUtils;
import com.selravia.myphonemate.util.SharedPrefrences;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SettingActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.recycler_setting_items)
    RecyclerView recycler_setting_items;
    @BindView(R.id.tv_sign_out)
    TextView tv_sign_out;
    @BindView(R.id.switch_price)
    Switch switch_price;

    @BindView(R.id.txt_nav_icon)
    TextView txt_nav_icon;
    /**
     * Static, so it holds the fragment manager of whichever SettingActivity instance ran onCreate
     * last, not necessarily the one that is visible.
     */
    public static FragmentManager FRAGMENT_MANAGER;
    SettingAdapter settingAdapter;
    /**
     * The adapter holds this exact list instance, and getSettingPages changes it in place.
     * Replacing it with a new list would leave the adapter showing stale rows.
     */
    ArrayList<SettingData> settingDataArrayList = new ArrayList<>();

    /**
     * A new dialog is created on each online request. Both callbacks dismiss it, so every path
     * that shows it also closes it.
     */
    ProgressDialog pd;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting);
        ButterKnife.bind(this);
        // The drawer setup receives txt_nav_icon, so this call must come after ButterKnife.bind
        // has filled that field.
        super.onCreateDrawer(txt_nav_icon);
        FRAGMENT_MANAGER=getSupportFragmentManager();

        setToolBar("Settings", true, true, false, false, false, false);

        // The adapter is attached before the request starts, so an early response only needs
        // notifyDataSetChanged to show its rows.
        settingAdapter = new SettingAdapter(this, settingDataArrayList);
        RecyclerView.LayoutManager msLayoutManager = new LinearLayoutManager(this);
        recycler_setting_items.setLayoutManager(msLayoutManager);
        recycler_setting_items.setAdapter(settingAdapter);

        getSettingPages("getCMSPages", SettingActivity.this);
        tv_sign_out.setOnClickListener(this);


        // Hiding prices is only available to members; others are shown the membership screen
        switch_price.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // CompoundButton toggles its checked state before calling the click listener, so
                // the change listener has already saved the new state by now. For members the
                // toggle stays as the user set it.
                if (GlobalApplicationClass.LOGIN_RESPONSE.getData().getMembershipActive()==1) {
                    Log.e("test","testing...member.."+
                            GlobalApplicationClass.LOGIN_RESPONSE.getData().getMembershipActive()+"..."+switch_price.isChecked());
                }
                else
                {
                    // Suppose a non-member turns the switch on. First "yes" is saved, then this
                    // line unchecks the switch, which fires the change listener again and saves
                    // "no". The membership fragment is shown afterwards.
                    switch_price.setChecked(false);
                    changeFragment(Membership_frg_dialog.newInstance(SettingActivity.this));
                }
            }
        });

        switch_price.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

                if (isChecked) {
                    SharedPrefrences.saveHidePriceData(SettingActivity.this, "yes");
                } else {
                    SharedPrefrences.saveHidePriceData(SettingActivity.this, "no");
                }
            }
        });
        // The change listener is already registered here, so if this call changes the state it
        // saves the value that was just read. If the state does not change, nothing fires.
        if (ActivityUtils.isPricesHide(SettingActivity.this)) {
            switch_price.setChecked(true);
        } else {
            switch_price.setChecked(false);
        }

    }

    @Override
    protected void onResume() {
        super.onResume();
        // This re-reads the preference each time the screen returns to the foreground, so a value
        // saved while the activity was paused shows on the switch.
        if (ActivityUtils.isPricesHide(SettingActivity.this)) {
            switch_price.setChecked(true);
        } else {
            switch_price.setChecked(false);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_sign_out:

                logoutDialog();
                break;
        }

    }

    /**
     * Does nothing but show a toast when offline. Otherwise it shows a progress dialog and queues
     * a Retrofit call. The response callback runs on Android's main thread, so it can touch the
     * adapter directly. On status 1 the server's pages replace the list contents; any other status
     * shows the server's error message instead.
     */
    public void getSettingPages(String action, final Activity activity) {
        if (ActivityUtils.isConnected()) {
            pd = new ProgressDialog(activity);
            pd.setMessage("Please wait");
            pd.show();

            ApiInterface apiService = ApiClient.getClient().create(ApiInterface.class);
            Call<SettingCMSResponse> call = apiService.getSettingsCMS(action);

            call.enqueue(new Callback<SettingCMSResponse>() {
                @Override
                public void onResponse(Call<SettingCMSResponse> call, Response<SettingCMSResponse> response) {

                    SettingCMSResponse data = response.body();
                    // A missing body, such as from an HTTP error or an empty response, is sent to
                    // onFailure so the dialog still closes. Returning here keeps it from being
                    // dismissed twice. For example, a 500 reply reaches onFailure as "HTTP 500".
                    if (data == null) {
                        onFailure(call, new Exception("HTTP " + response.code()));
                        return;
                    }
                    if (data.getStatus() == 1) {
                        Log.e("test", "registration response : OTP:" + data.getMsg());
                        // The list is cleared before the new pages are added, so calling this more
                        // than once does not duplicate rows.
                        settingDataArrayList.clear();
                        settingDataArrayList.addAll(data.getData());
                        settingAdapter.notifyDataSetChanged();

                    } else {
                        Toast.makeText(activity, "" + data.getErrormsg(), Toast.LENGTH_SHORT).show();
                    }

                    // Reached for both status outcomes. A null body returns before this line and
                    // is dismissed in onFailure instead.
                    pd.dismiss();

                }

                @Override
                public void onFailure(Call<SettingCMSResponse> call, Throwable t) {
                    Log.e("test", call.toString() + ".........." + t.toString());
                    // Every failure shows the same connectivity message, including HTTP errors
                    // forwarded from onResponse.
                    Toast.makeText(activity, "No Internet Please check your internet", Toast.LENGTH_SHORT).show();
                    pd.dismiss();
                }
            });
        }
        else
        {
            // No dialog is created on this path, so pd is neither shown nor dismissed.
            Toast.makeText(activity, "No Internet Please check your internet", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * The Yes button wipes both the in-memory login and the stored login before opening the login
     * screen. No leaves everything unchanged.
     */
    public void logoutDialog() {
        final AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage("Are you sure you want to logout?");
        builder.setCancelable(true);

        builder.setPositiveButton(
                "Yes",
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        // Replaces the global login with an empty object rather than null.
                        GlobalApplicationClass.LOGIN_RESPONSE = new LoginResponse();
                        SharedPrefrences.removeLoginData(SettingActivity.this);
                        Intent intent = new Intent(SettingActivity.this, LogiActivity.class);
                        // FLAG_ACTIVITY_CLEAR_TASK only takes effect together with
                        // FLAG_ACTIVITY_NEW_TASK. Together they clear the existing task, so Back
                        // from the login screen cannot return to this screen.
                        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK
                                | Intent.FLAG_ACTIVITY_NEW_TASK);
                        startActivity(intent);
                        dialog.cancel();
                    }
                });

        builder.setNegativeButton(
                "No",
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.cancel();
                    }
                });

        AlertDialog alertDialog = builder.create();
        alertDialog.show();
    }

    /**
     * Swaps the fragment in content_frame and puts the transaction on the back stack, so pressing
     * Back removes the fragment instead of closing the activity.
     */
    public  void changeFragment(Fragment fragment){
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.replace(R.id.content_frame, fragment);
        fragmentTransaction.addToBackStack(null);
        fragmentTransaction.commit();
    }
}
