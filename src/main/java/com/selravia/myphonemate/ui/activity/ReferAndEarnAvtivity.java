/*
 * Shows the signed-in user's referral code, reward terms and referral count, and lets the user
 * share a referral message or open a page explaining how referrals work. onCreate binds the views,
 * sets up the drawer and toolbar, blanks the text fields and calls getReferEarn. The Retrofit
 * callback later fills the views and stores shareNow and howReferWorks. Both click listeners read
 * those two fields, so until a successful response arrives they stay empty and the clicks do
 * nothing. The exception is a non-member tapping share, who is shown the membership fragment
 * either way.
 */
package com.selravia.myphonemate.ui.activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.text.SpannableString;
import android.text.style.UnderlineSpan;
import android.util.Log;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.selravia.myphonemate.API.ApiClient;
import com.selravia.myphonemate.API.ApiInterface;
import com.selravia.myphonemate.R;
import com.selravia.myphonemate.app.GlobalApplicationClass;
import com.selravia.myphonemate.model.ReferraEarnResponse;
import com.selravia.myphonemate.ui.fragment.Membership_frg_dialog;
import com.selravia.myphonemate.util.ActivityUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ReferAndEarnAvtivity extends BaseActivity {

    @BindView(R.id.tv_info)
    TextView tv_info;

    @BindView(R.id.tv_referral_code)
    TextView tv_referral_code;

    @BindView(R.id.tv_reffered_people)
    TextView tv_reffered_people;

    @BindView(R.id.tv_share_button)
    TextView tv_share_button;

    @BindView(R.id.txt_nav_icon)
    TextView txt_nav_icon;

    @BindView(R.id.tv_refer_works)
    TextView tv_refer_works;

    /**
     * Created anew on each getReferEarn call and dismissed by that call's callback.
     */
    ProgressDialog pd;

    /**
     * Both start empty and are set only by a successful response; the click listeners treat an
     * empty value as data not loaded yet.
     */
    String shareNow = "", howReferWorks = "";

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_refer_earn);
        // Binding must follow setContentView because the views are looked up in the inflated
        // layout; everything below uses these fields.
        ButterKnife.bind(this);
        // Receives the bound nav icon, so it must come after ButterKnife.bind.
        super.onCreateDrawer(txt_nav_icon);
        setToolBar("Refer and Earn",true,true,false,false,false,false);
        SpannableString content = new SpannableString("How refer and earn works?");


        // Underlines the whole label: the span runs from 0 to the full length, with no flags.
        content.setSpan(new UnderlineSpan(), 0, content.length(), 0);

        tv_refer_works.setText(content);
        // Blanks the three server-filled fields so they show nothing until the response arrives.
        tv_info.setText("");
        tv_referral_code.setText("");
        tv_reffered_people.setText("");
        // LOGIN_RESPONSE must already be set, or this line throws NullPointerException; the id
        // becomes a String by concatenation with an empty string.
        getReferEarn("referralPointsInfo",GlobalApplicationClass.LOGIN_RESPONSE.getUserId()+"");

        tv_share_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // Only 1 counts as an active membership; any other value opens the membership
                    // dialog fragment. Any exception in this handler, for example from an unset
                    // login response, is caught and ignored.
                    if (GlobalApplicationClass.LOGIN_RESPONSE.getData().getMembershipActive() == 1) {
                        Log.e("test", "testing...member.." + GlobalApplicationClass.LOGIN_RESPONSE.getData().getMembershipActive());
                        // An empty shareNow means the referral data has not loaded, so the tap is
                        // ignored.
                        if (shareNow.length() > 0) {
                            Intent i = new Intent(android.content.Intent.ACTION_SEND);

                            i.setType("text/plain");
                            i.putExtra(android.content.Intent.EXTRA_SUBJECT, "MyPhoneMate");
                            String sAux = "" + shareNow;
                            i.putExtra(android.content.Intent.EXTRA_TEXT, sAux);
                            // A chooser lets the user pick the sharing app on each tap; the
                            // subject and body go as plain-text extras.
                            startActivity(Intent.createChooser(i, "choose one"));
                        }
                    } else {
                        // changeFragment puts the fragment into content_frame and on the back
                        // stack.
                        changeFragment(Membership_frg_dialog.newInstance(ReferAndEarnAvtivity.this));
                    }
                }catch (Exception e){

                }


            }
        });


        tv_refer_works.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens only once the response has filled howReferWorks; the page title passed is
                // the same fixed text as the underlined label.
                if(howReferWorks.length()>0) {
                    Intent intent = new Intent(ReferAndEarnAvtivity.this, CMSPagesContent.class);
                    intent.putExtra("page_name", "How refer and earn works?");
                    intent.putExtra("page_content", howReferWorks);
                    startActivity(intent);

                }
            }
        });
    }

    /**
     * Fetches referral info for user_id with the given action name and fills the screen on
     * success. Without connectivity it only shows a toast and creates no dialog. The call is
     * asynchronous, and Retrofit on Android runs callbacks on the main thread, so the views are
     * updated directly.
     */
    public void getReferEarn(String action,String user_id) {
        if (ActivityUtils.isConnected()) {
            pd = new ProgressDialog(this);
            pd.setMessage("Please wait");
            pd.show();

            ApiInterface apiService = ApiClient.getClient().create(ApiInterface.class);
            Call<ReferraEarnResponse> call = apiService.getReferraEarn(action,user_id);
            call.enqueue(new Callback<ReferraEarnResponse>() {
                @Override
                public void onResponse(Call<ReferraEarnResponse> call, Response<ReferraEarnResponse> response) {
                    ReferraEarnResponse data = response.body();
                    // A null body, for example on a non-2xx reply, is routed to onFailure with the
                    // HTTP code. That dismisses the dialog, and the return keeps it from being
                    // dismissed a second time below.
                    if (data == null) {
                        onFailure(call, new Exception("HTTP " + response.code()));
                        return;
                    }
                    // A status of 1 means success; anything else toasts the server's errormsg.
                    if (data.getStatus() == 1) {
                        Log.e("test", "registration response : OTP:" + data.getMsg());

                        // Example: referral points 50 and referrer points 100 give "...additional
                        // 50 credits on becoming a member and receive 100 credits yourself...".
                        tv_info.setText("Share the code and make your friends get additional "+ data.getData().getReferralPoints()+" credits on becoming a member and receive "+ data.getData().getReferrerPoints()+" credits yourself as a referral bonus when they join.");
                        tv_referral_code.setText(""+ data.getData().getReferralCode());
                        tv_reffered_people.setText("You have referred "+ data.getData().getTotalReferral()+" people to join till date.");
                        // Joins the message and the app URL with one space, so message "Join me"
                        // and URL value U become "Join me U".
                        shareNow = data.getData().getShareNow()+" "+data.getData().getAPPURL();
                        howReferWorks = data.getData().getREFERRALHOWWORKS();
                    } else {
                        Toast.makeText(ReferAndEarnAvtivity.this, "" + data.getErrormsg(), Toast.LENGTH_SHORT).show();
                    }
                    // Reached on both status branches; the null-body path dismisses in onFailure
                    // instead.
                    pd.dismiss();
                }

                @Override
                public void onFailure(Call<ReferraEarnResponse> call, Throwable t) {
                    // Log error here since request failed
                    Log.e("test", call.toString() + ".........." + t.toString());
                    // Shows the same message as the offline branch, both for transport errors and
                    // for null bodies.
                    Toast.makeText(ReferAndEarnAvtivity.this, "No Internet Please check your internet", Toast.LENGTH_SHORT).show();
                    pd.dismiss();
                }
            });
        } else {
            Toast.makeText(ReferAndEarnAvtivity.this, "No Internet Please check your internet", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Replaces whatever is in content_frame with the given fragment and records the transaction on
     * the back stack, so Back pops it off again.
     */
    public void changeFragment(Fragment fragment) {
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.replace(R.id.content_frame, fragment);
        fragmentTransaction.addToBackStack(null);
        fragmentTransaction.commit();
    }

}
