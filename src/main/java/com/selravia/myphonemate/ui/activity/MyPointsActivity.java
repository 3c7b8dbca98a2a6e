/*
 * Shows the user's point balance and a list of redeemable offers fetched from the server, and
 * submits a redemption for the chosen offer. onCreate binds the views, shows the balance from
 * HomeActivity.USER_CREDITS_DATA, attaches an adapter over redeemPointOfferArrayList and starts
 * the offers request, whose Retrofit callback refills that same list. The chosen offer lives in
 * public static fields (OFFER_SELECTED_ID, REDEEM_POINTS, REDEEM_type, REDEEM_GIFT, IS_REDEEMED),
 * which any class can write and which onDestroy resets. The redeem button checks those fields,
 * then either opens RedeemPointActivity or calls confirmRedeemOffers directly.
 */
package com.selravia.myphonemate.ui.activity;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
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
import com.selravia.myphonemate.model.RedeemConfirmResponse;
import com.selravia.myphonemate.model.RedeemOfferResponse;
import com.selravia.myphonemate.model.RedeemPointOffer;
import com.selravia.myphonemate.ui.adapter.MypointsRewardAdapter;
import com.selravia.myphonemate.util.ActivityUtils;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;

public class MyPointsActivity extends BaseActivity {

    @BindView(R.id.recycler_reward_items)
    RecyclerView recycler_reward_items;
    @BindView(R.id.txt_nav_icon)
    TextView txt_nav_icon;

    @BindView(R.id.tv_my_points)
    TextView tv_my_points;

    @BindView(R.id.tv_redeem_button)
    TextView tv_redeem_button;

    MypointsRewardAdapter mypointsRewardAdapter;

    /**
     * The same list instance is handed to the adapter in onCreate and is cleared and refilled in
     * place on each successful fetch, followed by notifyDataSetChanged.
     */
    ArrayList<RedeemPointOffer> redeemPointOfferArrayList=new ArrayList<>();
    /**
     * Holds whichever progress dialog was created last; each request method replaces it before
     * showing, and that request's callbacks dismiss it.
     */
    ProgressDialog pd ;
    /**
     * Static selection state read by the redeem button; being static it outlives this instance
     * until onDestroy puts it back to these defaults.
     */
    public static int OFFER_SELECTED_ID = 0;
    public static String REDEEM_GIFT = "", REDEEM_type = "" ;
    public static String REDEEM_POINTS = "";
    /**
     * Compared case-insensitively to "yes" in onResume; any other value leaves the screen open.
     */
    public static String IS_REDEEMED = "no";
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_points);

        ButterKnife.bind(this);
        super.onCreateDrawer(txt_nav_icon);
        setToolBar("My Points",true,true,false,false,false,false);

        // The balance string is shown as-is, and the click handler later parses the same string as
        // a float, so it has to hold a number.
        tv_my_points.setText(HomeActivity.USER_CREDITS_DATA.getData().getUserCredits());

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        recycler_reward_items.setLayoutManager(linearLayoutManager);
        recycler_reward_items.setItemAnimator(new DefaultItemAnimator());
        mypointsRewardAdapter = new MypointsRewardAdapter(MyPointsActivity.this,redeemPointOfferArrayList);
        recycler_reward_items.setAdapter(mypointsRewardAdapter);

        // The list starts empty and fills in only when the request returns.
        getRedeemoffers("redeemPointOffers");

        tv_redeem_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // REDEEM_POINTS stays empty until an offer is selected, so an offer has to be
                // selected before tapping redeem.
                if (REDEEM_POINTS.length() == 0) {
                    Toast.makeText(MyPointsActivity.this,"Please select at least one option",Toast.LENGTH_SHORT).show();
                    return;
                }
                // Example: balance "150" against REDEEM_POINTS "100" gives 150.0 >= 100.0, so
                // redemption goes ahead; "80" against "100" falls through to the shortage toast. A
                // non-numeric string throws NumberFormatException here.
                float mypoints = Float.parseFloat(HomeActivity.USER_CREDITS_DATA.getData().getUserCredits());
                float redeemPoints = Float.parseFloat(REDEEM_POINTS);
                if(mypoints >= redeemPoints){

                    // Type "1" in any case needs a payout detail on the login profile before
                    // RedeemPointActivity opens; any other type is claimed right here with an
                    // empty deposit target.
                    if(REDEEM_type.equalsIgnoreCase("1")){
                        // The bank account is checked first; the next branch opens the same
                        // screen, so either non-empty field is enough.
                        if(GlobalApplicationClass.LOGIN_RESPONSE.getData().getUserOtherDetail().getBankAccountNumber().length()>0){

                            ActivityUtils.ChangeActivityWIthoutFinish(MyPointsActivity.this,RedeemPointActivity.class);

                        }
                        else if(GlobalApplicationClass.LOGIN_RESPONSE.getData().getUserOtherDetail().getPaytmNumber().length()>0){

                            ActivityUtils.ChangeActivityWIthoutFinish(MyPointsActivity.this,RedeemPointActivity.class);

                        }
                        else {
                            Toast.makeText(MyPointsActivity.this,"Please add your bank details from my profile.",Toast.LENGTH_SHORT).show();
                        }
                    }
                    else {

                        // The ids become strings by concatenation with an empty string, e.g.
                        // OFFER_SELECTED_ID 7 is sent as "7".
                        confirmRedeemOffers("redeemPointClaim",""+GlobalApplicationClass.LOGIN_RESPONSE.getUserId(),""+OFFER_SELECTED_ID,"");

                    }

                }
                else {

                    Toast.makeText(MyPointsActivity.this,"Your points are less than that required to avail this offer. Please try any other offer",Toast.LENGTH_LONG).show();

                }

            }
        });

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Nothing in this class sets the flag to "yes"; when it reads "yes" on return, the screen
        // closes and the flag is reset so a later visit is not closed at once.
        if(IS_REDEEMED.equalsIgnoreCase("yes")){
            finish();
            IS_REDEEMED = "no";
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Without this reset a new instance would start with the old REDEEM_POINTS, and the
        // empty-selection check in the click handler would pass on a stale offer.
        OFFER_SELECTED_ID = 0;
        REDEEM_GIFT = "";
        REDEEM_type = "" ;
        REDEEM_POINTS = "";
        IS_REDEEMED = "no";
    }

    public void getRedeemoffers(String action){

        // When offline, no request is sent and no dialog is shown.
        if(ActivityUtils.isConnected()){

            pd = new ProgressDialog(MyPointsActivity.this);
            pd.setMessage("Please wait");
            pd.show();
            ApiInterface apiService = ApiClient.getClient().create(ApiInterface.class);
            Call<RedeemOfferResponse> call = apiService.getRedeemOffers(action);
            call.enqueue(new Callback<RedeemOfferResponse>() {
                @Override
                public void onResponse(Call<RedeemOfferResponse> call, retrofit2.Response<RedeemOfferResponse> response) {
                    RedeemOfferResponse data = response.body();
                    // A null body, e.g. for an HTTP 500 reply, is sent to onFailure with the
                    // status code in the message, so the dialog is still dismissed.
                    if (data == null) {
                        onFailure(call, new Exception("HTTP " + response.code()));
                        return;
                    }
                    // Status 1 means success; any other status shows the server's error text and
                    // leaves the current list unchanged.
                    if (data.getStatus() == 1){
                        Log.e("test","registration response : "+"OTP:"+data.getMsg());
                        redeemPointOfferArrayList.clear();
                        redeemPointOfferArrayList.addAll(data.getData());
                        mypointsRewardAdapter.notifyDataSetChanged();
                    }
                    else {
                        Toast.makeText(MyPointsActivity.this,""+data.getErrormsg(),Toast.LENGTH_SHORT).show();
                    }
                    pd.dismiss();
                }
                @Override
                public void onFailure(Call<RedeemOfferResponse> call, Throwable t) {
                    Log.e("test",call.toString()+".........."+t.toString());
                    // Every failure, including the rerouted null-body case, shows the same
                    // connectivity message.
                    Toast.makeText(MyPointsActivity.this,"No Internet Please check your internet",Toast.LENGTH_SHORT).show();
                    pd.dismiss();
                }
            });
        }
        else {
            Toast.makeText(this,"No Internet Please check your internet",Toast.LENGTH_SHORT).show();
        }

    }

    /**
     * Sends the claim for one offer; want_deposited_to is passed on unchanged, and this screen's
     * button always passes an empty string.
     */
    public void confirmRedeemOffers(String action,String user_id,String offer_id,String want_deposited_to){

        if(ActivityUtils.isConnected()){

            pd = new ProgressDialog(MyPointsActivity.this);
            pd.setMessage("Please wait");
            pd.show();
            ApiInterface apiService = ApiClient.getClient().create(ApiInterface.class);
            Call<RedeemConfirmResponse> call = apiService.confirmRedeemOffers(action,user_id,offer_id,want_deposited_to);
            call.enqueue(new Callback<RedeemConfirmResponse>() {
                @Override
                public void onResponse(Call<RedeemConfirmResponse> call, retrofit2.Response<RedeemConfirmResponse> response) {
                    RedeemConfirmResponse data = response.body();
                    if (data == null) {
                        onFailure(call, new Exception("HTTP " + response.code()));
                        return;
                    }
                    // Success closes this screen; with any other status the user stays and can
                    // choose again.
                    if (data.getStatus() == 1){
                        Log.e("test","registration response : "+"OTP:"+data.getMsg());
                        Toast.makeText(MyPointsActivity.this,"Will contact you within 24 hours",Toast.LENGTH_SHORT).show();
                        finish();
                    }
                    else {
                        Toast.makeText(MyPointsActivity.this,""+data.getErrormsg(),Toast.LENGTH_SHORT).show();
                    }
                    pd.dismiss();
                }
                @Override
                public void onFailure(Call<RedeemConfirmResponse> call, Throwable t) {
                    Log.e("test",call.toString()+".........."+t.toString());
                    Toast.makeText(MyPointsActivity.this,"No Internet Please check your internet",Toast.LENGTH_SHORT).show();
                    pd.dismiss();
                }
            });
        }
        else {
            Toast.makeText(this,"No Internet Please check your internet",Toast.LENGTH_SHORT).show();
        }
    }

}
