/*
 * Collects an individual's first name, last name and email, checks them, saves them into the
 * static RegisterOption.REGISTER_DATA and opens OTP verification. The terms link loads CMS pages
 * and opens the terms text. It follows the business form's flow without the company fields. One
 * click handler serves the register button, back icon and terms link, and the callback of the
 * asynchronous getSettingPages launches CMSPagesContent.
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
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.selravia.myphonemate.API.ApiClient;
import com.selravia.myphonemate.API.ApiInterface;
import com.selravia.myphonemate.R;
import com.selravia.myphonemate.model.SettingCMSResponse;
import com.selravia.myphonemate.util.ActivityUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class RegisterAsIndividual extends AppCompatActivity implements View.OnClickListener {

    @BindView(R.id.tv_regi_button)
    TextView tv_regi_button;

    @BindView(R.id.ed_first_name)
    EditText ed_first_name;

    @BindView(R.id.ed_last_name)
    EditText ed_last_name;

    @BindView(R.id.ed_email)
    EditText ed_email;

    @BindView(R.id.tv_terms)
    TextView tv_terms;

    @BindView(R.id.check_terms)
    CheckBox check_terms;

    @BindView(R.id.img_back_icon)
    ImageView img_back_icon;
    /**
     * Created for each CMS request and dismissed in its callback.
     */
    ProgressDialog pd;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register_individual);
        ButterKnife.bind(this);
        // The activity handles all three clicks itself and tells them apart by view id in onClick.
        tv_regi_button.setOnClickListener(this);
        img_back_icon.setOnClickListener(this);
        tv_terms.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_back_icon:
                onBackPressed();
                break;
            case R.id.tv_regi_button:
                // All three fields must pass ActivityUtils.validate; unlike the business form, no
                // field here is optional.
                EditText[] editText = {ed_first_name,ed_last_name,ed_email};
                if(ActivityUtils.validate(editText)){
                    // Unticked terms stop registration with a toast; a validation failure shows
                    // nothing from this method.
                    if(check_terms.isChecked()){
                        String firstName = ed_first_name.getText().toString().trim();
                        String lastName = ed_last_name.getText().toString().trim();
                        String email = ed_email.getText().toString().trim();
                        // Only the names and email are set here; the company name, company type
                        // and GST setters are not called.
                        RegisterOption.REGISTER_DATA.setFirst_name(firstName);
                        RegisterOption.REGISTER_DATA.setLast_name(lastName);
                        RegisterOption.REGISTER_DATA.setEmail(email);
                        ActivityUtils.ChangeActivityWIthoutFinish(this,OTPVerifyActivity.class);

                    }else{
                        Toast.makeText(this, "Please Accept our terms and condition", Toast.LENGTH_SHORT).show();
                    }

                }
            // Breaks on both success and failure of the checks, so a register tap never falls
            // through into the terms case.
            break;


            case R.id.tv_terms:
                // Terms are fetched again on every tap; nothing is cached between taps.
                getSettingPages("getCMSPages",this,"terms");
                break;

        }
    }
    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }


    /**
     * Works like the business form's version: on status 1 it opens entry 1 for "terms" or entry 2
     * for "privacy", ignoring case, and opens nothing for any other name. The dialog is dismissed
     * in both callbacks.
     */
    public void getSettingPages(String action,Activity activity,String page_name) {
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
                    // A missing body, for example on a non-2xx reply, is passed to onFailure with
                    // the HTTP code in the message.
                    if (data == null) {
                        onFailure(call, new Exception("HTTP " + response.code()));
                        return;
                    }
                    if (data.getStatus() == 1) {
                        Log.e("test", "registration response : OTP:" + data.getMsg());

                        if (page_name.equalsIgnoreCase("terms")) {
                            Intent intent = new Intent(activity, CMSPagesContent.class);
                            // Index 1 of the server list is taken as the terms page, so the list
                            // needs at least two entries.
                            intent.putExtra("page_name", data.getData().get(1).getPageName());
                            intent.putExtra("page_content", data.getData().get(1).getPageContent());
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
                    // The same connectivity message appears for any failure, including a null
                    // body.
                    Toast.makeText(activity, "No Internet Please check your internet", Toast.LENGTH_SHORT).show();
                    pd.dismiss();
                }
            });
        } else {
            // Offline: no dialog was created, so there is nothing to dismiss.
            Toast.makeText(activity, "No Internet Please check your internet", Toast.LENGTH_SHORT).show();
        }
    }

}
