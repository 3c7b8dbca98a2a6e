/*
 * Confirms a points redemption for the offer chosen in MyPointsActivity. It shows the gift amount
 * and points held in that activity's statics and lets the user pick a bank account or a Paytm
 * number for the payout. The two radio buttons are switched by hand and set want_to_deposit_to to
 * "1" for bank or "2" for Paytm. The confirm click sends the user id,
 * MyPointsActivity.OFFER_SELECTED_ID and that code. On status 1 the screen sets
 * MyPointsActivity.IS_REDEEMED to "yes" and closes. Every label and the request read
 * GlobalApplicationClass.LOGIN_RESPONSE, so it has to be loaded before this screen opens.
 */
package com.selravia.myphonemate.ui.activity;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.selravia.myphonemate.API.ApiClient;
import com.selravia.myphonemate.API.ApiInterface;
import com.selravia.myphonemate.R;
import com.selravia.myphonemate.app.GlobalApplicationClass;
import com.selravia.myphonemate.model.RedeemConfirmResponse;
import com.selravia.myphonemate.util.ActivityUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class RedeemPointActivity extends BaseActivity {
    @BindView(R.id.tv_my_gift)
    TextView tv_my_gift;
    @BindView(R.id.tv_my_points)
    TextView tv_my_points;
    @BindView(R.id.radio_bank)
    RadioButton radio_bank;
    @BindView(R.id.radio_paytm)
    RadioButton radio_paytm;
    @BindView(R.id.tv_confirm_button)
    TextView tv_confirm_button;
    @BindView(R.id.txt_nav_icon)
    TextView txt_nav_icon;
    /**
     * Starts at "1" because radio_bank is checked when the screen opens.
     */
    String want_to_deposit_to = "1";
    ProgressDialog pd;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_redeem_points);
        ButterKnife.bind(this);
        super.onCreateDrawer(txt_nav_icon);
        setToolBar("Redeem Points", true, false, true, false, false, false);

        tv_my_gift.setText("\u20B9"+MyPointsActivity.REDEEM_GIFT);
        tv_my_points.setText( MyPointsActivity.REDEEM_POINTS);
        String bank_no = "";
        // Only the last four characters are shown. For "123456789" (length 9) the substring from 5
        // to 9 gives "6789", so the label reads "Bank Account - XX6789". An empty number leaves
        // bank_no as "" and the label as "Bank Account - XX".
        if (GlobalApplicationClass.LOGIN_RESPONSE.getData().getUserOtherDetail().getBankAccountNumber().length() > 0) {
            bank_no = GlobalApplicationClass.LOGIN_RESPONSE.getData().getUserOtherDetail().getBankAccountNumber();
            bank_no = bank_no.substring(GlobalApplicationClass.LOGIN_RESPONSE.getData().getUserOtherDetail().getBankAccountNumber().length() - 4, GlobalApplicationClass.LOGIN_RESPONSE.getData().getUserOtherDetail().getBankAccountNumber().length());
        }
        radio_bank.setText("Bank Account - XX" + bank_no);
        radio_paytm.setText("Paytm Number - " + GlobalApplicationClass.LOGIN_RESPONSE.getData().getUserOtherDetail().getPaytmNumber());
        radio_bank.setChecked(true);
        // The buttons are kept exclusive by hand: each click checks its own button and clears the
        // other. The isChecked test then holds, so the click sets the matching code.
        radio_bank.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                radio_bank.setChecked(true);
                radio_paytm.setChecked(false);
                if (radio_bank.isChecked()) {
                    want_to_deposit_to = "1";
                }
            }

        });
        radio_paytm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                radio_bank.setChecked(false);
                radio_paytm.setChecked(true);
                if (radio_paytm.isChecked()) {
                    want_to_deposit_to = "2";
                }
            }

        });

        tv_confirm_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // OFFER_SELECTED_ID is a static read from MyPointsActivity at click time; "" +
                // turns it and the user id into strings.
                confirmRedeemOffers("redeemPointClaim", "" + GlobalApplicationClass.LOGIN_RESPONSE.getUserId(), "" + MyPointsActivity.OFFER_SELECTED_ID,want_to_deposit_to);
            }
        });
    }

    public void confirmRedeemOffers(String action, String user_id, String offer_id, String want_deposited_to) {
        if (ActivityUtils.isConnected()) {
            pd = new ProgressDialog(this);
            pd.setMessage("Please wait");
            pd.show();
            ApiInterface apiService =
                    ApiClient.getClient().create(ApiInterface.class);


            Call<RedeemConfirmResponse> call = apiService.confirmRedeemOffers(action, user_id, offer_id, want_deposited_to);
            call.enqueue(new Callback<RedeemConfirmResponse>() {
                @Override
                public void onResponse(Call<RedeemConfirmResponse> call, Response<RedeemConfirmResponse> response) {

                    RedeemConfirmResponse data = response.body();
                    // Retrofit gives no body for an error status, so the call goes to onFailure.
                    // That logs "HTTP" and the code and shows the no-internet toast.
                    if (data == null) {
                        onFailure(call, new Exception("HTTP " + response.code()));
                        return;
                    }
                    if (data.getStatus() == 1) {
                        Log.e("test", "registration response : OTP:" + data.getMsg());
                        Toast.makeText(RedeemPointActivity.this, "Thank you, Will contact you within 24 hours", Toast.LENGTH_LONG).show();
                        // The flag is written to MyPointsActivity's static field before finish, so
                        // the value outlives this screen.
                        MyPointsActivity.IS_REDEEMED="yes";
                        finish();

                    } else {

                       Toast.makeText(RedeemPointActivity.this, "" + data.getErrormsg(), Toast.LENGTH_SHORT).show();

                    }
                    // Runs after both status branches, including the success one that has already
                    // called finish.
                    pd.dismiss();


                }

                @Override
                public void onFailure(Call<RedeemConfirmResponse> call, Throwable t) {
                    Log.e("test", call.toString() + ".........." + t.toString());
                    Toast.makeText(RedeemPointActivity.this, "No Internet Please check your internet", Toast.LENGTH_SHORT).show();
                    pd.dismiss();

                }
            });

        } else {
            Toast.makeText(RedeemPointActivity.this, "No Internet Please check your internet", Toast.LENGTH_SHORT).show();

        }
    }
}
