/*
 * Collects a business user's registration details, checks them, and stores them in the static
 * RegisterOption.REGISTER_DATA before opening OTP verification. The terms link fetches CMS pages
 * from the server and opens the terms text. onCreate binds the views, makes this activity the
 * single click listener for the register button, back icon and terms link, and fills the
 * company-type spinner. onClick dispatches on view id. Registration goes ahead only when the
 * required text fields validate, a real company type is chosen and the terms box is ticked.
 */
package com.selravia.myphonemate.ui.activity;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.selravia.myphonemate.API.ApiClient;
import com.selravia.myphonemate.API.ApiInterface;
import com.selravia.myphonemate.R;
import com.selravia.myphonemate.model.SettingCMSResponse;
import com.selravia.myphonemate.util.ActivityUtils;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class RegisterAsBusiness extends AppCompatActivity implements View.OnClickListener {

    @BindView(R.id.tv_register_button)
    TextView tv_register_button;

    @BindView(R.id.ed_first_name)
    EditText ed_first_name;

    @BindView(R.id.ed_last_name)
    EditText ed_last_name;

    @BindView(R.id.ed_comp_name)
    EditText ed_comp_name;

    @BindView(R.id.ed_gst)
    EditText ed_gst;

    @BindView(R.id.ed_email)
    EditText ed_email;

    @BindView(R.id.spinner_comp_type)
    Spinner spinner_comp_type;

    @BindView(R.id.tv_terms)
    TextView tv_terms;

    @BindView(R.id.check_terms)
    CheckBox check_terms;

    @BindView(R.id.img_back_icon)
    ImageView img_back_icon;
    /**
     * Replaced on each getSettingPages call and dismissed in its callback.
     */
    ProgressDialog pd;

    /**
     * Index 0 is a prompt, not a company type. onClick rejects position 0 and reads the chosen
     * type from this list by spinner position, so the list and the adapter must keep the same
     * order.
     */
    ArrayList<String> compTypeList = new ArrayList<>();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register_business);
        ButterKnife.bind(this);
        tv_register_button.setOnClickListener(this);
        img_back_icon.setOnClickListener(this);
        tv_terms.setOnClickListener(this);

        compTypeList.add("Select Company Type");
        compTypeList.add("Sole Proprietorship");
        compTypeList.add("Partnership Firm");
        compTypeList.add("LLP");
        compTypeList.add("Private Limited");
        compTypeList.add("Others");

        // Uses the custom layout for the closed spinner and the platform layout for the dropdown
        // rows.
        ArrayAdapter aa = new ArrayAdapter(this,R.layout.spinner_item,compTypeList);
        aa.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner_comp_type.setAdapter(aa);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_back_icon:
                onBackPressed();
                break;
            case R.id.tv_register_button:
                // GST is not in this array, so it is optional and may be stored as an empty string
                // after trim.
                EditText[] editText = {ed_first_name,ed_last_name,ed_comp_name,ed_email};
                // Nothing below runs if validation fails, and this method shows no toast in that
                // case.
                if(ActivityUtils.validate(editText)){
                    int comp_type_select_pos = spinner_comp_type.getSelectedItemPosition();
                    // Position 0 is the prompt, so only positions 1 to 5 count as a choice; for
                    // example, position 3 stores "LLP".
                    if(comp_type_select_pos>0){
                        if(check_terms.isChecked()){
                            String companyType = compTypeList.get(comp_type_select_pos);
                            String firstName = ed_first_name.getText().toString().trim();
                            String lastName = ed_last_name.getText().toString().trim();
                            String compName = ed_comp_name.getText().toString().trim();
                            String email = ed_email.getText().toString().trim();
                            String gst = ed_gst.getText().toString().trim();
                            // The values go into the static RegisterOption.REGISTER_DATA rather
                            // than into Intent extras, so they outlive this activity and later
                            // screens can read them.
                            RegisterOption.REGISTER_DATA.setFirst_name(firstName);
                            RegisterOption.REGISTER_DATA.setLast_name(lastName);
                            RegisterOption.REGISTER_DATA.setCompany_name(compName);
                            RegisterOption.REGISTER_DATA.setEmail(email);
                            RegisterOption.REGISTER_DATA.setGST(gst);
                            RegisterOption.REGISTER_DATA.setCompany_type(companyType);
                            ActivityUtils.ChangeActivityWIthoutFinish(this,OTPVerifyActivity.class);
                        }else{
                            Toast.makeText(this, "Please Accept our terms and condition", Toast.LENGTH_SHORT).show();
                        }
                    }else{
                        Toast.makeText(this, "Please select Company Type", Toast.LENGTH_SHORT).show();
                    }

                }
                break;


            case R.id.tv_terms:
                // Fetches the CMS page list and opens the terms entry from the response.
                getSettingPages("getCMSPages",this,"terms");

                break;

        }
    }
    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }


    /**
     * Requests the CMS page list with the given action and, on status 1, opens CMSPagesContent for
     * the page named by page_name. "terms" uses list entry 1 and "privacy" uses entry 2, compared
     * ignoring case. Any other page_name still shows and dismisses the dialog but opens nothing.
     * The activity parameter owns the dialog, the toasts and the launch.
     */
    public void getSettingPages(String action,Activity activity, String page_name) {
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
                    // A null body goes through onFailure, so the dialog is dismissed once and the
                    // toast is shown.
                    if (data == null) {
                        onFailure(call, new Exception("HTTP " + response.code()));
                        return;
                    }
                    if (data.getStatus() == 1) {
                        Log.e("test", "registration response : OTP:" + data.getMsg());

                        if (page_name.equalsIgnoreCase("terms")) {
                            Intent intent = new Intent(activity, CMSPagesContent.class);
                            // Relies on the server's list order: index 1 must be the terms page,
                            // and the list needs at least two entries.
                            intent.putExtra("page_name", data.getData().get(1).getPageName());
                            intent.putExtra("page_content", data.getData().get(1).getPageContent());
                            // Passes "yes" for isSetting; CMSPagesContent decides what it means.
                            intent.putExtra("isSetting", "yes");
                            activity.startActivity(intent);
                        }else if (page_name.equalsIgnoreCase("privacy")) {
                            Intent intent = new Intent(activity, CMSPagesContent.class);
                            intent.putExtra("page_name", data.getData().get(2).getPageName());
                            intent.putExtra("page_content", data.getData().get(2).getPageContent());
                            intent.putExtra("isSetting", "yes");
                            activity.startActivity(intent);
                        }

                    } else {
                        Toast.makeText(activity, "" + data.getErrormsg(), Toast.LENGTH_SHORT).show();
                    }
                    // Reached on both status branches.
                    pd.dismiss();
                }

                @Override
                public void onFailure(Call<SettingCMSResponse> call, Throwable t) {
                    // Log error here since request failed
                    Log.e("test", call.toString() + ".........." + t.toString());
                    // The same connectivity message appears for transport errors and for null
                    // bodies.
                    Toast.makeText(activity, "No Internet Please check your internet", Toast.LENGTH_SHORT).show();
                    pd.dismiss();
                }
            });
        } else {
            Toast.makeText(activity, "No Internet Please check your internet", Toast.LENGTH_SHORT).show();
        }
    }


}
