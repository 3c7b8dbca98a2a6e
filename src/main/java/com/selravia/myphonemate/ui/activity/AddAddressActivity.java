/*
 * Shows an address form, collects seven text fields plus a home/work choice and a default flag,
 * and posts them through the Retrofit addAddress call. Checked-change listeners keep address_type
 * and isDefault in step with the two radio buttons and the switch, and onClick reads those fields
 * when the save row is tapped. A ProgressDialog is shown while the request runs. Status 1 closes
 * the screen; any other result shows a toast and leaves the form open.
 */
package com.selravia.myphonemate.ui.activity;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.selravia.myphonemate.API.ApiClient;
import com.selravia.myphonemate.API.ApiInterface;
import com.selravia.myphonemate.R;
import com.selravia.myphonemate.app.GlobalApplicationClass;
import com.selravia.myphonemate.model.BaseModel;
import com.selravia.myphonemate.util.ActivityUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AddAddressActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.txt_nav_icon)
    TextView txt_nav_icon;

    @BindView(R.id.ed_first_name)
    EditText ed_first_name;

    @BindView(R.id.ed_mobile_no)
    EditText ed_mobile_no;

    @BindView(R.id.ed_pincode)
    EditText ed_pincode;

    @BindView(R.id.ed_address_1)
    EditText ed_address_1;

    @BindView(R.id.ed_address_2)
    EditText ed_address_2;

    @BindView(R.id.ed_city)
    EditText ed_city;

    @BindView(R.id.ed_state)
    EditText ed_state;

    @BindView(R.id.radio_home)
    RadioButton radio_home;

    @BindView(R.id.radio_office)
    RadioButton radio_office;

    @BindView(R.id.switch_default)
    Switch switch_default;

    @BindView(R.id.ll_save_addr)
    LinearLayout ll_save_addr;

    /**
     * Created anew in each addAddress call and dismissed by whichever callback runs, so the
     * callbacks depend on it being assigned before enqueue.
     */
    ProgressDialog pd;

    /**
     * Sent to the server as "home" or "Work" exactly as written; only the radio listeners change
     * it.
     */
    String address_type = "home";
    /**
     * The default flag as text, "1" or "0", kept in step with switch_default by its listener.
     */
    String isDefault = "0";

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_address);
        // Binding must come first, because onCreateDrawer and the listener setup below use the
        // bound views and would otherwise see null fields.
        ButterKnife.bind(this);
        super.onCreateDrawer(txt_nav_icon);
        setToolBar("Add New Address", true, false, true, false, false, false);

        ll_save_addr.setOnClickListener(this);
        // The two RadioButtons are toggled by hand, so each listener unchecks the other. That
        // uncheck fires the other listener with isChecked false, which changes nothing.
        radio_home.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    radio_office.setChecked(false);
                    address_type = "home";
                }
            }
        });
        radio_office.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    radio_home.setChecked(false);
                    address_type = "Work";
                }
            }
        });
        switch_default.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    isDefault = "1";
                } else {
                    isDefault = "0";
                }
            }
        });

        // Called after the listeners are attached, so the home listener runs and address_type
        // starts as "home". The switch starts unchecked, which matches the field's initial "0".
        radio_home.setChecked(true);
        switch_default.setChecked(false);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {

            case R.id.ll_save_addr:
                // All seven fields, including the second address line, go to
                // ActivityUtils.validate, and saving goes ahead only when it returns true.
                EditText[] editTextItems = new EditText[]{ed_first_name, ed_mobile_no, ed_pincode, ed_address_1, ed_address_2, ed_city, ed_state};
                if (ActivityUtils.validate(editTextItems)) {

                    String first_name = ed_first_name.getText().toString().trim();
                    String mobile = ed_mobile_no.getText().toString().trim();
                    String pincode = ed_pincode.getText().toString().trim();
                    String address1 = ed_address_1.getText().toString().trim();
                    String address2 = ed_address_2.getText().toString().trim();
                    String city = ed_city.getText().toString().trim();
                    String state = ed_state.getText().toString().trim();
                    Log.e("test", "testing...User ID:.." + GlobalApplicationClass.LOGIN_RESPONSE.getUserId() + ".....address_type:" + address_type + "...isDefault:" + isDefault);
                    // The user id is turned into text by concatenation with an empty string; an id
                    // of 42 is sent as "42". The action name and the current address_type and
                    // isDefault are sent with the trimmed field values.
                    addAddress("addAddress",
                            "" + GlobalApplicationClass.LOGIN_RESPONSE.getUserId(),
                            first_name,
                            mobile,
                            pincode,
                            address1,
                            address2,
                            city,
                            state,
                            address_type,
                            isDefault);
                }
                break;
        }
    }

    /**
     * Returns before the network result is known; the outcome arrives on the Retrofit callbacks,
     * which on Android run on the main thread, so they can show toasts and dismiss the dialog.
     */
    public void addAddress(String action, String user_id, String first_name, String mobile_no, String pincode, String address_1,
                           String address_2, String city, String state, String address_type, String is_default) {
        // When offline, only a toast is shown and no dialog is created, so pd keeps its earlier
        // value.
        if (ActivityUtils.isConnected()) {
            pd = new ProgressDialog(this);
            pd.setMessage("Please wait");
            pd.show();
            // A fresh service instance is created from ApiClient.getClient() on every save.
            ApiInterface apiService = ApiClient.getClient().create(ApiInterface.class);
            Call<BaseModel> call = apiService.addAddress(action, user_id, first_name, mobile_no, pincode, address_1, address_2, city, state, address_type, is_default);
            call.enqueue(new Callback<BaseModel>() {
                @Override
                public void onResponse(Call<BaseModel> call, Response<BaseModel> response) {
                    BaseModel data = response.body();
                    // A null body, which Retrofit gives for non-2xx replies, is passed to
                    // onFailure with a message such as "HTTP 500", so the dialog is still
                    // dismissed and the user sees the same toast.
                    if (data == null) {
                        onFailure(call, new Exception("HTTP " + response.code()));
                        return;
                    }
                    // Status 1 counts as success; any other value shows the server's error message
                    // and leaves the form open for another try.
                    if (data.getStatus() == 1) {
                        Log.e("test", "registration response : OTP:" + data.getMsg());

                        Toast.makeText(AddAddressActivity.this, "Address added succcessfully", Toast.LENGTH_SHORT).show();
                        // finish only schedules the close, so the pd.dismiss below still runs and
                        // the dialog does not outlive the screen.
                        finish();
                    } else {
                        Toast.makeText(AddAddressActivity.this, "" + data.getErrormsg(), Toast.LENGTH_SHORT).show();
                    }
                    pd.dismiss();
                }

                @Override
                public void onFailure(Call<BaseModel> call, Throwable t) {
                    Log.e("test", call.toString() + ".........." + t.toString());
                    // This same message appears for network errors and for the HTTP-error path
                    // above.
                    Toast.makeText(AddAddressActivity.this, "No Internet Please check your internet", Toast.LENGTH_SHORT).show();
                    pd.dismiss();
                }
            });
        } else {
            Toast.makeText(this, "No Internet Please check your internet", Toast.LENGTH_SHORT).show();
        }

    }
}
