/*
 * Phone-number login screen, with links to the terms and privacy pages. Next validates the phone
 * field, keeps the number in the static PHONE_NUMBER and sends it with the stored device token to
 * the login API. Status 1 stores the response in GlobalApplicationClass.LOGIN_RESPONSE_TEMP and
 * opens OTPVerifyActivity, while any other status opens RegisterOption. The terms and privacy
 * links fetch the CMS page list and open CMSPagesContent with one chosen entry. Both requests use
 * the shared pd dialog, which each call replaces.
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
import android.widget.EditText;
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
import com.selravia.myphonemate.util.ActivityUtils;
import com.selravia.myphonemate.util.SharedPrefrences;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class LogiActivity extends AppCompatActivity implements View.OnClickListener {
    /**
     * Static so other screens can read it; it is set before the request is sent, so it holds the
     * number even when login fails.
     */
    public static String PHONE_NUMBER = "";
    /**
     * "yes" when the last login request returned status 1, "no" otherwise.
     */
    public static String IS_LOGIN = "no";

    @BindView(R.id.ed_phone_no)
    EditText ed_phone_no;
    @BindView(R.id.tv_next_button)
    TextView tv_next_button;
    @BindView(R.id.tv_term_cond)
    TextView tv_term_cond;
    @BindView(R.id.tv_privacy)
    TextView tv_privacy;
    /**
     * Shared by login and getSettingPages; each call overwrites it, and its own callbacks then
     * dismiss whichever dialog the field holds at that moment.
     */
    ProgressDialog pd;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        ButterKnife.bind(this);
        tv_next_button.setOnClickListener(this);
        tv_term_cond.setOnClickListener(this);
        tv_privacy.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_next_button:
                // Only the phone field is passed to ActivityUtils.validate, and login runs only
                // when validation returns true.
                EditText[] editText = {ed_phone_no};
                if (ActivityUtils.validate(editText)) {
                    // Trimmed so surrounding spaces typed by the user are not stored or sent.
                    String phone = ed_phone_no.getText().toString().trim();
                    PHONE_NUMBER = phone;
                    // The device token comes from SharedPrefrences.getGCMData and is sent along
                    // with the phone number.
                    String device_token = SharedPrefrences.getGCMData(LogiActivity.this);
                    login("login", phone, device_token);
                }
                break;

            // Both links use the same "getCMSPages" action and differ only in page_name, which
            // picks an entry from the response.
            case R.id.tv_term_cond:
                getSettingPages("getCMSPages", LogiActivity.this, "terms");
                break;

            case R.id.tv_privacy:
                getSettingPages("getCMSPages", LogiActivity.this, "privacy");
                break;

        }
    }

    public void login(String action, String phone, String device_token) {
        if (ActivityUtils.isConnected()) {
            pd = new ProgressDialog(LogiActivity.this);
            pd.setMessage("Please wait");
            // The dialog stays open until one of the two callbacks dismisses it.
            pd.show();
            ApiInterface apiService = ApiClient.getClient().create(ApiInterface.class);
            Call<LoginResponse> call = apiService.login(action, phone, device_token);
            call.enqueue(new Callback<LoginResponse>() {
                @Override
                public void onResponse(Call<LoginResponse> call, Response<LoginResponse> response) {
                    final LoginResponse data = response.body();
                    // A missing body is handled as a failure, so IS_LOGIN is not changed in that
                    // case.
                    if (data == null) {
                        onFailure(call, new Exception("HTTP " + response.code()));
                        return;
                    }
                    if (data.getStatus() == 1) {
                        Log.e("test", "registration response : OTP:" + data.getMsg());
                        // The response is put in a static field of GlobalApplicationClass before
                        // OTPVerifyActivity is started.
                        GlobalApplicationClass.LOGIN_RESPONSE_TEMP = data;
                        ActivityUtils.ChangeActivity(LogiActivity.this, OTPVerifyActivity.class);
                        IS_LOGIN = "yes";
                    } else {
                        // Every non-1 status ends here; failures and a missing connection leave
                        // IS_LOGIN at its previous value.
                        IS_LOGIN = "no";
                        Toast.makeText(LogiActivity.this, "Entered number is not registered with us", Toast.LENGTH_SHORT).show();
                        ActivityUtils.ChangeActivityWIthoutFinish(LogiActivity.this, RegisterOption.class);
                    }

                    // Reached by both status branches, so the dialog closes whether login
                    // succeeded or not.
                    pd.dismiss();
                }

                @Override
                public void onFailure(Call<LoginResponse> call, Throwable t) {
                    // Log error here since request failed
                    Log.e("test", call.toString() + ".........." + t.toString());
                    Toast.makeText(LogiActivity.this, "No Internet Please check your internet", Toast.LENGTH_SHORT).show();
                    pd.dismiss();
                }
            });
        } else {
            Toast.makeText(LogiActivity.this, "No Internet Please check your internet", Toast.LENGTH_SHORT).show();
        }
    }


    /**
     * All UI work uses the passed activity instead of this: the dialog, toasts and the started
     * intents.
     */
    public void getSettingPages(String action, final Activity activity, final String page_name) {
        if (ActivityUtils.isConnected()) {
            pd = new ProgressDialog(activity);
            pd.setMessage("Please wait");
            pd.show();
            ApiInterface apiService = ApiClient.getClient().create(ApiInterface.class);
            // Only the action is sent; which page to show is chosen locally from page_name.
            Call<SettingCMSResponse> call = apiService.getSettingsCMS(action);
            call.enqueue(new Callback<SettingCMSResponse>() {
                @Override
                public void onResponse(Call<SettingCMSResponse> call, Response<SettingCMSResponse> response) {
                    final SettingCMSResponse data = response.body();
                    if (data == null) {
                        onFailure(call, new Exception("HTTP " + response.code()));
                        return;
                    }
                    if (data.getStatus() == 1) {
                        Log.e("test", "registration response : OTP:" + data.getMsg());

                        // Terms reads list entry 1 and privacy reads entry 2, so the list needs at
                        // least two entries for terms and three for privacy.
                        if (page_name.equalsIgnoreCase("terms")) {
                            Intent intent = new Intent(activity, CMSPagesContent.class);
                            intent.putExtra("page_name", data.getData().get(1).getPageName());
                            intent.putExtra("page_content", data.getData().get(1).getPageContent());
                            // The "yes" isSetting extra is passed to CMSPagesContent with the page
                            // name and content.
                            intent.putExtra("isSetting", "yes");
                            activity.startActivity(intent);
                        } else if (page_name.equalsIgnoreCase("privacy")) {
                            Intent intent = new Intent(activity, CMSPagesContent.class);
                            intent.putExtra("page_name", data.getData().get(2).getPageName());
                            intent.putExtra("page_content", data.getData().get(2).getPageContent());
                            intent.putExtra("isSetting", "yes");
                            activity.startActivity(intent);
                        }

                    } else {
                        Toast.makeText(activity, "" + data.getErrormsg(), Toast.LENGTH_SHORT).show();
                    }

                    pd.dismiss();
                }

                @Override
                public void onFailure(Call<SettingCMSResponse> call, Throwable t) {
                    // Log error here since request failed
                    Log.e("test", call.toString() + ".........." + t.toString());
                    // Shown through the passed activity, the same one that owns the dialog.
                    Toast.makeText(activity, "No Internet Please check your internet", Toast.LENGTH_SHORT).show();
                    pd.dismiss();
                }
            });
        } else {
            Toast.makeText(activity, "No Internet Please check your internet", Toast.LENGTH_SHORT).show();
        }
    }
}
