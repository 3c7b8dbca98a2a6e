/*
 * Lets the user edit a saved address, with the add-address layout filled in from
 * AddressAdapter.ADDRESS_DATA. The radio buttons and the switch keep address_type and isDefault up
 * to date. Save validates all seven fields and sends updateAddressDetails with the address ID and
 * the logged-in user's ID. On success it clears GlobalApplicationClass.SELECTED_ADDR_ID and
 * closes.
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
import com.selravia.myphonemate.ui.adapter.AddressAdapter;
import com.selravia.myphonemate.util.ActivityUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class EditAddressActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.txt_nav_icon)
    TextView txt_nav_icon;
    @BindView(R.id.ll_save_addr)
    LinearLayout ll_save_addr;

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

    ProgressDialog pd;

    /**
     * Set by the radio listeners to "home" or "Work", and first taken from the stored address in
     * onCreate.
     */
    String address_type = "home";
    /**
     * "1" when the switch is on, "0" when it is off; this is sent as is_default.
     */
    String isDefault = "0";

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_address);
        ButterKnife.bind(this);
        super.onCreateDrawer(txt_nav_icon);
        setToolBar("Edit Address", true, false, true, false, false, false);

        ll_save_addr.setOnClickListener(this);

        // ADDRESS_DATA is read without a null check, so it must be set before this screen starts.
        address_type=AddressAdapter.ADDRESS_DATA.getAddressType();
        isDefault=AddressAdapter.ADDRESS_DATA.getIsDefault();

        ed_first_name.setText(AddressAdapter.ADDRESS_DATA.getFirstName());
        ed_mobile_no.setText(AddressAdapter.ADDRESS_DATA.getMobileNo());
        ed_pincode.setText(AddressAdapter.ADDRESS_DATA.getPincode());
        ed_address_1.setText(AddressAdapter.ADDRESS_DATA.getAddress1());
        ed_address_2.setText(AddressAdapter.ADDRESS_DATA.getAddress2());
        ed_city.setText(AddressAdapter.ADDRESS_DATA.getCity());
        ed_state.setText(AddressAdapter.ADDRESS_DATA.getState());

        // Only the value "1", in any letter case, turns the switch on; any other value leaves it
        // off.
        if(isDefault.equalsIgnoreCase("1"))
        {
            switch_default.setChecked(true);
        }else{
            switch_default.setChecked(false);
        }

        Log.e("test","testing...address_type:"+address_type);

        // equalsIgnoreCase lets "work" or "Work" check the office button. A stored type matching
        // neither leaves both buttons unchecked, and address_type keeps the stored value until the
        // user picks one.
        if (address_type.equalsIgnoreCase("home")) {
            radio_home.setChecked(true);
        }
        if (address_type.equalsIgnoreCase("work")) {
            radio_office.setChecked(true);
        }

        // These listeners are attached after the form is filled in, so setting the stored values
        // above does not fire them. Each one unchecks the other button when its own button is
        // checked; the uncheck fires the other listener with b false, which that listener ignores.
        radio_home.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (b) {
                    radio_office.setChecked(false);
                    address_type = "home";
                }
            }
        });

        radio_office.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (b) {
                    radio_home.setChecked(false);
                    address_type = "Work";
                }
            }
        });

        // Also attached after setChecked above, so the stored isDefault stays until the user flips
        // the switch.
        switch_default.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (b) {
                    isDefault = "1";
                } else {
                    isDefault = "0";
                }
            }
        });
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_save_addr: {

                EditText[] editText = new EditText[]{ed_first_name, ed_mobile_no, ed_pincode, ed_address_1, ed_address_2, ed_city, ed_state};
                // If ActivityUtils.validate rejects the fields, nothing is sent and the screen
                // stays open.
                if (!ActivityUtils.validate(editText)) {
                    return;
                }
                // Values are sent trimmed, so leading and trailing spaces typed by the user are
                // not saved.
                String first_name = ed_first_name.getText().toString().trim();
                String mobile = ed_mobile_no.getText().toString().trim();
                String pincode = ed_pincode.getText().toString().trim();
                String address1 = ed_address_1.getText().toString().trim();
                String address2 = ed_address_2.getText().toString().trim();
                String city = ed_city.getText().toString().trim();
                String state = ed_state.getText().toString().trim();

                // The ID of the address being edited, turned into a string for the request.
                String address_id=AddressAdapter.ADDRESS_DATA.getId()+"";

                Log.e("test", "testing...User ID:.." + GlobalApplicationClass.LOGIN_RESPONSE.getUserId() + ".....address_type:" + address_type+"...isDefault:"+isDefault);

                editAddress("updateAddressDetails",address_id,first_name,mobile,pincode,address1,address2,city,state,address_type,isDefault,GlobalApplicationClass.LOGIN_RESPONSE.getUserId()+"");

                break;
            }
        }
    }

    public void editAddress(String action,String address_id,String first_name,String mobile_no,String pincode,String address1,
                           String address2,String city,String state,String address_type,String is_default,String user_id) {
        // When offline, only a toast is shown; no dialog appears and no request is sent.
        if (ActivityUtils.isConnected()) {
            pd = new ProgressDialog(EditAddressActivity.this);
            pd.setMessage("Please wait");
            pd.show();

            ApiInterface apiService =
                    ApiClient.getClient().create(ApiInterface.class);

            Call<BaseModel> call = apiService.editAddress(action,address_id,first_name,mobile_no,pincode,address1,address2,city,state,address_type,is_default,user_id);
            call.enqueue(new Callback<BaseModel>() {
                @Override
                public void onResponse(Call<BaseModel> call, Response<BaseModel> response) {
                    BaseModel data = response.body();
                    // An empty body is sent through onFailure with the HTTP code, so the user sees
                    // the toast and the dialog is dismissed.
                    if (data == null) {
                        onFailure(call, new Exception("HTTP " + response.code()));
                        return;
                    }
                    if (data.getStatus() == 1) {
                        Log.e("test", "registration response : OTP:" + data.getMsg());

                        // A successful update clears the app-wide selected address ID and then
                        // finishes; the dialog is dismissed after finish() has been called.
                        GlobalApplicationClass.SELECTED_ADDR_ID="";
                        Toast.makeText(EditAddressActivity.this, "Address updated successfully", Toast.LENGTH_SHORT).show();
                        finish();

                    } else {
                        // On an error status the screen stays open with its fields kept, so the
                        // user can change them and save again.
                        Toast.makeText(EditAddressActivity.this, "" + data.getErrormsg(), Toast.LENGTH_SHORT).show();
                    }

                    pd.dismiss();
                }

                @Override
                public void onFailure(Call<BaseModel> call, Throwable t) {
                    // Log error here since request failed
                    Log.e("test", call.toString() + ".........." + t.toString());
                    Toast.makeText(EditAddressActivity.this, "No Internet Please check your internet", Toast.LENGTH_SHORT).show();
                    pd.dismiss();
                }
            });
        } else {
            Toast.makeText(this, "No Internet Please check your internet", Toast.LENGTH_SHORT).show();
        }
    }
}
