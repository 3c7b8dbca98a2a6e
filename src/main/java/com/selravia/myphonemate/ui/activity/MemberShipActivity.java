/*
 * Shows the membership plans loaded from the server in a list, lets the user validate a referral
 * code and accept the terms, then opens the payment screen. onCreate connects the adapter to
 * memberShipPlanDataArrayList and starts the plan request. Each of the three network methods shows
 * the shared ProgressDialog pd, enqueues a Retrofit call and dismisses pd on both the success and
 * failure paths. The chosen plan and the referral code are kept in public static fields rather
 * than passed in the Intent. onResume closes the screen once the static IS_MEMBERSHIP_ACTIVATED
 * flag reads yes, and then resets the flag.
 */
package com.selravia.myphonemate.ui.activity;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.selravia.myphonemate.API.ApiClient;
import com.selravia.myphonemate.API.ApiInterface;
import com.selravia.myphonemate.R;
import com.selravia.myphonemate.app.GlobalApplicationClass;
import com.selravia.myphonemate.model.MemberShipPlanData;
import com.selravia.myphonemate.model.MemberShipPlanResponse;
import com.selravia.myphonemate.model.RefferalApplyResponse;
import com.selravia.myphonemate.model.SettingCMSResponse;
import com.selravia.myphonemate.ui.adapter.MembershipItemAdapter;
import com.selravia.myphonemate.util.ActivityUtils;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MemberShipActivity extends AppCompatActivity implements View.OnClickListener {
    /**
     * The adapter holds this same list object, so the callbacks change it in place and then notify
     * the adapter; reassigning the field would leave the adapter showing a stale list.
     */
    ArrayList<MemberShipPlanData> memberShipPlanDataArrayList = new ArrayList<>();
    @BindView(R.id.recycler_membership)
    RecyclerView recycler_membership;
    @BindView(R.id.ed_referral_code)
    EditText ed_referral_code;
    @BindView(R.id.tv_apply_button)
    TextView tv_apply_button;
    @BindView(R.id.tv_applied_text)
    TextView tv_applied_text;
    @BindView(R.id.ll_continue_button)
    LinearLayout ll_continue_button;
    @BindView(R.id.check_accept_terms)
    CheckBox check_accept_terms;
    @BindView(R.id.tv_terms)
    TextView tv_terms;
    MembershipItemAdapter membershipItemAdapter;
    ProgressDialog pd;

    /**
     * 0 means no plan is chosen, and onClick refuses to continue while it is 0; being static, the
     * value lasts across instances of this activity for as long as the process lives.
     */
    public static int SELECTED_PLAN_ID = 0;
    public static float SELECTED_PLAN_AMOUNT = 0;
    /**
     * An empty string means no code; it is set just before the payment screen opens.
     */
    public static String APPLIED_REFERRAL_CODE = "";
    /**
     * Compared case-insensitively against yes in onResume; any other value leaves the screen open.
     */
    public static String IS_MEMBERSHIP_ACTIVATED = "no";
    /**
     * Only a successful referral validation sets this to yes, and nothing in this class sets it
     * back to no.
     */
    String isCodeApplied = "no";

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_membership);
        // Must run after setContentView so the views exist to bind; the click listeners below
        // would otherwise be set on null fields.
        ButterKnife.bind(this);
        membershipItemAdapter = new MembershipItemAdapter(this, memberShipPlanDataArrayList);
        RecyclerView.LayoutManager msLayoutManager = new LinearLayoutManager(this);
        recycler_membership.setLayoutManager(msLayoutManager);
        recycler_membership.setAdapter(membershipItemAdapter);

        // The request runs asynchronously, so the list stays empty until onResponse fills it.
        getMemberShipPlans("membershipPlans", this);

        ll_continue_button.setOnClickListener(this);
        tv_apply_button.setOnClickListener(this);
        tv_terms.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_continue_button:
                // The checks run in order: plan chosen, then terms accepted, then which referral
                // code to pass on; each failed check shows its own toast and leaves the user on
                // this screen.
                if (SELECTED_PLAN_ID != 0) {
                    if (check_accept_terms.isChecked()) {
                        if (isCodeApplied.equalsIgnoreCase("yes")) {
                            // Copies the text in the field at the moment Continue is pressed,
                            // trimmed, rather than a value stored during validation.
                            APPLIED_REFERRAL_CODE = ed_referral_code.getText().toString().trim();
                        } else {
                            APPLIED_REFERRAL_CODE = "";
                        }
                        // The screen is not finished here, so it stays on the back stack and its
                        // onResume runs when the user returns.
                        ActivityUtils.ChangeActivityWIthoutFinish(this, MemberShipPaymentActivity.class);
                    } else {
                        Toast.makeText(this, "Please accept our terms & conditions", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Toast.makeText(this, "Please select membership plan", Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.tv_apply_button:
                if (ActivityUtils.validate(new EditText[]{ed_referral_code})) {
                    String referral_code = ed_referral_code.getText().toString().trim();
                    // The user id comes from GlobalApplicationClass.LOGIN_RESPONSE, so a login
                    // response must already be stored; appending it to an empty string turns the
                    // id into text.
                    applyReferralCode("validateReferralCode", GlobalApplicationClass.LOGIN_RESPONSE.getUserId() + "", referral_code, this);
                }
                break;
            case R.id.tv_terms:
                getSettingPages("getCMSPages", this,"terms");
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // For example, if the flag reads YES when the user returns, the screen finishes and the
        // flag becomes no, so this screen stays open the next time it is launched.
        if (IS_MEMBERSHIP_ACTIVATED.equalsIgnoreCase("yes")) {
            finish();
            IS_MEMBERSHIP_ACTIVATED = "no";
        }
    }

    public void getMemberShipPlans(String action, Activity activity) {
        if(ActivityUtils.isConnected()) {
            // Each request overwrites pd with a new dialog, and the callbacks dismiss whichever
            // dialog pd holds when they run.
            pd = new ProgressDialog(activity);
            pd.setMessage("Please wait");
            pd.show();
            ApiInterface apiService = ApiClient.getClient().create(ApiInterface.class);
            Call<MemberShipPlanResponse> call = apiService.getMemberShipPlans(action);
            call.enqueue(new Callback<MemberShipPlanResponse>() {
                @Override
                public void onResponse(Call<MemberShipPlanResponse> call, Response<MemberShipPlanResponse> response) {
                    MemberShipPlanResponse data = response.body();
                    // A null body, such as from a non-2xx reply, is passed to onFailure so the
                    // user sees the same toast and pd is dismissed; the return keeps pd from being
                    // dismissed a second time.
                    if (data == null) {
                        onFailure(call, new Exception("HTTP " + response.code()));
                        return;
                    }
                    // A status of 1 means success; any other value shows the server's error
                    // message, and a null message would print as null because it is joined to an
                    // empty string.
                    if (data.getStatus() == 1) {
                        Log.e("test", "registration response : OTP:" + data.getMsg());
                        // Clearing before addAll replaces the old entries instead of appending to
                        // them, so loading again creates no duplicates.
                        memberShipPlanDataArrayList.clear();
                        memberShipPlanDataArrayList.addAll(data.getData());
                        membershipItemAdapter.notifyDataSetChanged();

                    } else {
                        Toast.makeText(activity, "" + data.getErrormsg(), Toast.LENGTH_SHORT).show();
                    }
                    pd.dismiss();
                }

                @Override
                public void onFailure(Call<MemberShipPlanResponse> call, Throwable t) {
                    Log.e("test", call.toString() + ".........." + t.toString());
                    Toast.makeText(activity, "No Internet Please check your internet", Toast.LENGTH_SHORT).show();
                    pd.dismiss();
                }
            });
        }else{
            // When offline, no dialog is shown and no request is sent.
            Toast.makeText(activity, "No Internet Please check your internet", Toast.LENGTH_SHORT).show();
        }
    }

    public void applyReferralCode(String action, String user_id, String referral_code, Activity activity) {
        if(ActivityUtils.isConnected()) {
            pd = new ProgressDialog(activity);
            pd.setMessage("Please wait");
            pd.show();
            ApiInterface apiService = ApiClient.getClient().create(ApiInterface.class);
            Call<RefferalApplyResponse> call = apiService.applyReferralCode(action, user_id, referral_code);
            call.enqueue(new Callback<RefferalApplyResponse>() {
                @Override
                public void onResponse(Call<RefferalApplyResponse> call, Response<RefferalApplyResponse> response) {
                    RefferalApplyResponse data = response.body();
                    if (data == null) {
                        onFailure(call, new Exception("HTTP " + response.code()));
                        return;
                    }
                    if (data.getStatus() == 1) {
                        Log.e("test", "registration response : OTP:" + data.getMsg());
                        Toast.makeText(activity, "Referral code applied successfully", Toast.LENGTH_SHORT).show();
                        // The number of extra credits comes from the referralpoints value in the
                        // response data.
                        tv_applied_text.setText("Code Applied. You will get " + data.getData().getReferralpoints() + " extra credits upon enrolling for membership ");
                        isCodeApplied = "yes";

                    } else {
                        Toast.makeText(activity, "" + data.getErrormsg(), Toast.LENGTH_SHORT).show();
                        // A rejected code clears any earlier success text, but isCodeApplied keeps
                        // its value.
                        tv_applied_text.setText("");
                    }
                    pd.dismiss();
                }

                @Override
                public void onFailure(Call<RefferalApplyResponse> call, Throwable t) {
                    Log.e("test", call.toString() + ".........." + t.toString());
                    Toast.makeText(activity, "No Internet Please check your internet", Toast.LENGTH_SHORT).show();
                    pd.dismiss();
                }
            });
        }else{
            Toast.makeText(activity, "No Internet Please check your internet", Toast.LENGTH_SHORT).show();
        }
    }

    public void getSettingPages(String action, Activity activity,String page_name) {
        if (ActivityUtils.isConnected()) {
            pd = new ProgressDialog(activity);
            pd.setMessage("Please wait");
            pd.show();
            ApiInterface apiService = ApiClient.getClient().create(ApiInterface.class);
            // page_name is not sent to the server; the whole CMS list is fetched and the page is
            // chosen here.
            Call<SettingCMSResponse> call = apiService.getSettingsCMS(action);
            call.enqueue(new Callback<SettingCMSResponse>() {
                @Override
                public void onResponse(Call<SettingCMSResponse> call, Response<SettingCMSResponse> response) {
                    SettingCMSResponse data = response.body();
                    if (data == null) {
                        onFailure(call, new Exception("HTTP " + response.code()));
                        return;
                    }
                    if (data.getStatus() == 1) {
                        Log.e("test", "registration response : OTP:" + data.getMsg());
                        // The page is picked by position: terms uses entry 1 and privacy uses
                        // entry 2, so the list needs at least two or three entries. Any other
                        // page_name opens nothing, but pd is still dismissed.
                        if(page_name.equalsIgnoreCase("terms")){
                            Intent intent = new Intent(activity, CMSPagesContent.class);
                            intent.putExtra("page_name", data.getData().get(1).getPageName());
                            intent.putExtra("page_content", data.getData().get(1).getPageContent());
                            intent.putExtra("isSetting", "yes");
                            activity.startActivity(intent);
                        }else if(page_name.equalsIgnoreCase("privacy")){
                            Intent intent = new Intent(activity, CMSPagesContent.class);
                            intent.putExtra("page_name", data.getData().get(2).getPageName());
                            intent.putExtra("page_content", data.getData().get(2).getPageContent());
                            intent.putExtra("isSetting", "yes");
                            activity.startActivity(intent);
                        }
                    } else {
                        Toast.makeText(activity,"" + data.getErrormsg(), Toast.LENGTH_SHORT).show();
                    }
                    pd.dismiss();
                }

                @Override
                public void onFailure(Call<SettingCMSResponse> call, Throwable t) {

                    Log.e("test", call.toString() + ".........." + t.toString());
                    Toast.makeText(activity, "No Internet Please check your internet", Toast.LENGTH_SHORT).show();
                    pd.dismiss();
                }
            });

        } else {
            Toast.makeText(activity, "No Internet Please check your internet", Toast.LENGTH_SHORT).show();
        }
    }
}
