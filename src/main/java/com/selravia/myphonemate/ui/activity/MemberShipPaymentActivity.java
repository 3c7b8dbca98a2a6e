/*
 * Lets the user pay for the membership plan chosen on the earlier screen and then reports the
 * result to the backend so it can activate the plan. onCreate shows a list of payment gateways
 * that getPayments loads. The proceed click reads the chosen gateway from
 * GlobalApplicationClass.IS_PAYMENT_SELECTED: 1 opens Razorpay checkout, and 2 starts the Paytm
 * chain getPatmDetails → generateCheckSum → paytmPay. Every gateway outcome that reaches
 * buyMemberShip ends in ActiveMembership, which posts the result and, on success, resets the
 * shared static plan selection and marks the stored login as having an active membership. Plan id,
 * amount and referral code are static fields of MemberShipActivity, so they must be set before
 * this screen opens.
 */
package com.selravia.myphonemate.ui.activity;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.selravia.myphonemate.API.ApiClient;
import com.selravia.myphonemate.API.ApiInterface;
import com.selravia.myphonemate.R;
import com.selravia.myphonemate.app.GlobalApplicationClass;
import com.selravia.myphonemate.model.ChecksumGenerateResponse;
import com.selravia.myphonemate.model.MembershipActiveResponse;
import com.selravia.myphonemate.model.PaymentData;
import com.selravia.myphonemate.model.PaymentResponse;
import com.selravia.myphonemate.model.PaytmDetailResponse;
import com.selravia.myphonemate.ui.adapter.PaymentAdapter;
import com.selravia.myphonemate.util.ActivityUtils;
import com.selravia.myphonemate.util.SharedPrefrences;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.paytm.pgsdk.PaytmOrder;
import com.paytm.pgsdk.PaytmPGService;
import com.paytm.pgsdk.PaytmPaymentTransactionCallback;
import com.razorpay.Checkout;
import com.razorpay.PaymentResultListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class
MemberShipPaymentActivity extends BaseActivity implements View.OnClickListener, PaymentResultListener {

    /**
     * One progress dialog is shared by every request. Each request replaces it with a new dialog,
     * and each callback dismisses whichever dialog the field holds at that moment.
     */
    ProgressDialog pd;

    @BindView(R.id.recycler_payment_items)
    RecyclerView recycler_payment_items;

    @BindView(R.id.proceed_button)
    TextView proceed_button;
    @BindView(R.id.ll_proceed_pay_button)
    LinearLayout ll_proceed_pay_button;

    @BindView(R.id.txt_nav_icon)
    TextView txt_nav_icon;

    PaymentAdapter paymentAdapter;

    /**
     * The adapter holds this same list instance, so getPayments refills it in place and notifies
     * the adapter instead of assigning a new list.
     */
    ArrayList<PaymentData> paymentDataArrayList = new ArrayList<>();


    //paytm
    boolean isProductionPaytm = true;
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_payment);
        // Must run before anything reads the @BindView fields, because until then they are null;
        // onCreateDrawer and the RecyclerView setup below depend on it.
        ButterKnife.bind(this);
        super.onCreateDrawer(txt_nav_icon);
        setToolBar("Select Payment", true, false, true, false, false, false);

        //load available payment gateways
        paymentAdapter = new PaymentAdapter(this, paymentDataArrayList);
        RecyclerView.LayoutManager msLayoutManager = new LinearLayoutManager(this);
        recycler_payment_items.setLayoutManager(msLayoutManager);
        recycler_payment_items.setAdapter(paymentAdapter);
        // The float amount is concatenated as-is, so a plan amount of 499f displays as "Proceed to
        // pay ₹499.0".
        proceed_button.setText("Proceed to pay \u20b9" + MemberShipActivity.SELECTED_PLAN_AMOUNT);
        ll_proceed_pay_button.setOnClickListener(this);
        // The list starts empty and is filled only when this request returns.
        getPayments("activePaymentGateways");
    }

    /**
     * Loads the gateway list for the given action into the adapter, with a progress dialog shown
     * while the request runs.
     */
    public void getPayments(String action) {

        if (ActivityUtils.isConnected()) {
            pd = new ProgressDialog(MemberShipPaymentActivity.this);
            pd.setMessage("Please wait");
            pd.show();
            ApiInterface apiService =
                    ApiClient.getClient().create(ApiInterface.class);
            Call<PaymentResponse> call = apiService.getPaymentGateways(action);
            call.enqueue(new Callback<PaymentResponse>() {
                @Override
                public void onResponse(Call<PaymentResponse> call, Response<PaymentResponse> response) {
                    PaymentResponse data = response.body();
                    // A missing body (non-2xx response or unparsable JSON) is routed to onFailure
                    // so the dialog is still dismissed; the user then sees the no-internet toast
                    // even when the cause was an HTTP error.
                    if (data == null) {
                        onFailure(call, new Exception("HTTP " + response.code()));
                        return;
                    }

                    // Status 1 means success. An empty data list leaves any previously shown
                    // gateways in place and only shows a toast.
                    if (data.getStatus() == 1) {
                        Log.e("test", "registration response : OTP:" + data.getMsg());
                        if (data.getData().size() > 0) {
                            paymentDataArrayList.clear();
                            paymentDataArrayList.addAll(data.getData());
                            paymentAdapter.notifyDataSetChanged();
                        } else {
                            Toast.makeText(MemberShipPaymentActivity.this, "No offers avaialable", Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        Toast.makeText(MemberShipPaymentActivity.this, "" + data.getErrormsg(), Toast.LENGTH_SHORT).show();
                    }
                    // Placed after both branches so the dialog closes for both a success status
                    // and an error status.
                    pd.dismiss();

                }

                @Override
                public void onFailure(Call<PaymentResponse> call, Throwable t) {
                    Log.e("test", call.toString() + ".........." + t.toString());
                    Toast.makeText(MemberShipPaymentActivity.this, "No Internet Please check your internet", Toast.LENGTH_SHORT).show();
                    pd.dismiss();
                }
            });
        } else {
            // When offline, no dialog is created and no request is sent.
            Toast.makeText(this, "No Internet Please check your internet", Toast.LENGTH_SHORT).show();
        }

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_proceed_pay_button:
                // -1 means no gateway has been chosen yet. Any value other than 1 or 2 falls
                // through without doing anything.
                if (GlobalApplicationClass.IS_PAYMENT_SELECTED != -1) {
                    if (GlobalApplicationClass.IS_PAYMENT_SELECTED == 1) {
                        razorPayment(MemberShipActivity.SELECTED_PLAN_AMOUNT);

                    } else if (GlobalApplicationClass.IS_PAYMENT_SELECTED == 2) {
                        // Starts the three sequential Paytm network steps. The user id and the
                        // plan amount are sent as strings; for example, 499f becomes "499.0".
                        getPatmDetails("payTMAllDetails", "" + GlobalApplicationClass.LOGIN_RESPONSE.getUserId(), "" + MemberShipActivity.SELECTED_PLAN_AMOUNT);

                    }
                } else {
                    Toast.makeText(this, "Please select at least one payment gateway", Toast.LENGTH_SHORT).show();
                }
                break;
        }
    }

    /**
     * Builds the checkout options from the logged-in user's data and opens the Razorpay screen.
     * The result arrives later through onPaymentSuccess or onPaymentError, because this activity
     * is registered as the PaymentResultListener.
     */
    public void razorPayment(float final_payble) {
        /**
         * Instantiate Checkout
         */
        Checkout co = new Checkout();
        try {
            JSONObject options = new JSONObject();
            options.put("name", "" + GlobalApplicationClass.LOGIN_RESPONSE.getData().getName());
            options.put("description", "");
            options.put("currency", "INR");
            // amount in paise
            options.put("amount", Math.round(final_payble * 100));

            options.put("payment_capture", true);

            JSONObject preFill = new JSONObject();
            preFill.put("email", "" + GlobalApplicationClass.LOGIN_RESPONSE.getData().getEmail());
            preFill.put("contact", "" + GlobalApplicationClass.LOGIN_RESPONSE.getData().getPhoneNo());

            options.put("prefill", preFill);


            co.open(this, options);
        } catch (Exception e) {
            Toast.makeText(this, "Error in payment: " + e.getMessage(), Toast.LENGTH_SHORT).show();
            e.printStackTrace();
        }

    }

    /**
     * The string returned on success is used as the transaction id. It is sent with status "1" and
     * an empty order id, because the Razorpay path has no order of its own.
     */
    @Override
    public void onPaymentSuccess(String s) {

        buyMemberShip("" + GlobalApplicationClass.IS_PAYMENT_SELECTED, s, "1", "");
    }

    /**
     * The error code and message are not forwarded. The backend receives status "2" with an empty
     * transaction id.
     */
    @Override
    public void onPaymentError(int i, String s) {
        buyMemberShip("" + GlobalApplicationClass.IS_PAYMENT_SELECTED, "", "2", "");
    }


    //activate membership
    public void buyMemberShip(String paymentGateway, String transaction_id, String trans_status, String order_id) {
        // The gateway code is the same number as IS_PAYMENT_SELECTED ("1" or "2"). Plan id,
        // referral code and amount come from MemberShipActivity's static fields, and trans_status
        // is "1" for success or "2" for failure.
        ActiveMembership("activateUserMembership", "" + GlobalApplicationClass.LOGIN_RESPONSE.getUserId(), "" + MemberShipActivity.SELECTED_PLAN_ID, MemberShipActivity.APPLIED_REFERRAL_CODE, paymentGateway, transaction_id, "" + MemberShipActivity.SELECTED_PLAN_AMOUNT, trans_status, order_id);
    }


    /**
     * Final Paytm step: builds the order parameter map and launches the SDK payment screen.
     * CHECKSUMHASH was generated by the server for exactly these values, so each field is passed
     * through exactly as generateCheckSum received it.
     */
    public void paytmPay(String callbackURl, String channel_id, String checksum, String cust_id, String industry_id, String mer_id, String orderID, String TxnAmount, String Website) {
        PaytmPGService Service = PaytmPGService.getProductionService();
        Map<String, String> paramMap = new HashMap<String, String>();


        Log.e("test", "testing..." + channel_id + "..." + channel_id + "..." + checksum + "..." + cust_id + "..." + industry_id + "..." + mer_id + "..." + orderID + "..." + TxnAmount + "..." + Website);


        // Built from the order id in the same way generateCheckSum builds the callback it sends
        // for hashing, so the hashed and submitted values agree.
        paramMap.put("CALLBACK_URL", "https://securegw.paytm.in/theia/paytmCallback?ORDER_ID=" + orderID);
        paramMap.put("CHANNEL_ID", "" + channel_id);
        paramMap.put("CHECKSUMHASH", "" + checksum);
        paramMap.put("CUST_ID", "" + cust_id);
        paramMap.put("INDUSTRY_TYPE_ID", "" + industry_id);
        paramMap.put("MID", "" + mer_id);
        paramMap.put("ORDER_ID", "" + orderID);
        paramMap.put("TXN_AMOUNT", "" + TxnAmount);
        paramMap.put("WEBSITE", "" + Website);

        PaytmOrder Order = new PaytmOrder(paramMap);


        Service.initialize(Order, null);

        Service.startPaymentTransaction(MemberShipPaymentActivity.this, true, true, new PaytmPaymentTransactionCallback() {

            @Override
            public void someUIErrorOccurred(String inErrorMessage) {
                // UI error in the payment gateway activity
                Log.e("test", "testing...UI Error" + inErrorMessage);
            }

            // Runs when the SDK returns a transaction response bundle. Its TXNID becomes the
            // transaction id, and the result is always reported with status "1" together with the
            // order id.
            @Override
            public void onTransactionResponse(Bundle inResponse) {
                // Called after the transaction; the bundle holds the merchant response parameters
                Log.e("test", "testing...Payment Transaction is successful" + inResponse);

                Log.d("LOG", "Payment Transaction is successful " + inResponse);
                Toast.makeText(getApplicationContext(), "Payment Transaction success response ", Toast.LENGTH_LONG).show();


                String txn_no = inResponse.getString("TXNID");

                buyMemberShip("" + GlobalApplicationClass.IS_PAYMENT_SELECTED, txn_no, "1", "" + orderID);
            }


            // This callback, and the UI-error, authentication, page-load and back-press callbacks,
            // only log or show a toast. None of them calls buyMemberShip, so the backend hears
            // nothing in those cases.
            @Override
            public void networkNotAvailable() {
                // Network is not available
                Log.e("test", "testing...Network");
            }

            @Override
            public void clientAuthenticationFailed(String inErrorMessage) {
                // Client authentication failed
                Log.e("test", "testing...client Auth" + inErrorMessage);
            }

            @Override
            public void onErrorLoadingWebPage(int iniErrorCode,
                                              String inErrorMessage, String inFailingUrl) {
                // Payment page could not be loaded
                Log.e("test", "testing...OnLoading webpage" + inErrorMessage);
            }

            @Override
            public void onBackPressedCancelTransaction() {
                // Transaction cancelled by the user
                Log.e("test", "testing...onBack press");
                Toast.makeText(MemberShipPaymentActivity.this, "Back pressed. Transaction cancelled", Toast.LENGTH_LONG).show();
            }

            @Override
            public void onTransactionCancel(String inErrorMessage,
                                            Bundle inResponse) {
                // Starting the payment transaction failed
                Log.e("test", "testing...Payment Transaction Failed" + inErrorMessage);

                Log.d("LOG", "Payment Transaction Failed " + inErrorMessage);
                Toast.makeText(getBaseContext(), "Payment Transaction Failed ", Toast.LENGTH_LONG).show();
                // A cancelled transaction is reported with status "2" and an empty transaction id,
                // but it keeps the order id so the backend can match the order.
                buyMemberShip("" + GlobalApplicationClass.IS_PAYMENT_SELECTED, "", "2", "" + orderID);
            }

        });
    }


    /**
     * Second Paytm step: sends the order fields to the checksum service. On success it passes the
     * returned hash and the same fields to paytmPay; on failure the chain stops with a toast.
     */
    private void generateCheckSum(String action, String MID, String ORDER_ID, String CUST_ID, String INDUSTRY_TYPE_ID, String CHANNEL_ID, String TXN_AMOUNT, String WEBSITE, String CALL_BACK_URL) {

        if (ActivityUtils.isConnected()) {
            pd = new ProgressDialog(MemberShipPaymentActivity.this);
            pd.setMessage("Please wait");
            pd.show();

            //Creating a Gson object for parsing json response
            Gson gson = new GsonBuilder()
                    .setLenient()
                    .create();
            Retrofit retrofit;
            // isProductionPaytm chooses which checksum service this request targets. The rest of
            // the call is identical for both.
            if (isProductionPaytm) {
                //Creating a retrofit object
                retrofit = new Retrofit.Builder()
                        .baseUrl(ApiClient.onHost("https://203.0.113.10/PaytmKit/"))
                        .addConverterFactory(GsonConverterFactory.create(gson))
                        .build();
            } else {
                retrofit = new Retrofit.Builder()
                        .baseUrl("https://payments.example/PaytmKit/")
                        .addConverterFactory(GsonConverterFactory.create(gson))
                        .build();
            }

            ApiInterface apiService =
                    retrofit.create(ApiInterface.class);


            Log.e("test", "testing.." + action + "..." + MID + "..." + ORDER_ID + "..." + CUST_ID + "..." + INDUSTRY_TYPE_ID + "..." + CHANNEL_ID + "..." + TXN_AMOUNT + "..." + WEBSITE);
            // The last argument rebuilds the callback URL from ORDER_ID instead of using
            // CALL_BACK_URL, so it matches the CALLBACK_URL that paytmPay puts in the order.
            Call<ChecksumGenerateResponse> call = apiService.generatPaytmChecksum(
                    MID,
                    "" + ORDER_ID,
                    CUST_ID,
                    INDUSTRY_TYPE_ID,
                    CHANNEL_ID,
                    TXN_AMOUNT,
                    WEBSITE,
                    "https://securegw.paytm.in/theia/paytmCallback?ORDER_ID=" + ORDER_ID);


            call.enqueue(new Callback<ChecksumGenerateResponse>() {
                @Override
                public void onResponse(Call<ChecksumGenerateResponse> call, Response<ChecksumGenerateResponse> response) {
                    ChecksumGenerateResponse data = response.body();
                    if (data == null) {
                        onFailure(call, new Exception("HTTP " + response.code()));
                        return;
                    }
                    String checksum = data.getCHECKSUMHASH();
                    Log.e("test", "registration response : OTP: checksum Success" + checksum);
                    // Dismissed before paytmPay so the progress dialog does not remain on screen
                    // under the SDK payment screen.
                    pd.dismiss();
                    paytmPay("" + CALL_BACK_URL, "" + CHANNEL_ID, "" + checksum, "" + CUST_ID, "" + INDUSTRY_TYPE_ID, "" + MID, "" + ORDER_ID, "" + TXN_AMOUNT, "" + WEBSITE);
                }

                @Override
                public void onFailure(Call<ChecksumGenerateResponse> call, Throwable t) {
                    Log.e("test", call.toString() + ".........." + t.toString());
                    Toast.makeText(MemberShipPaymentActivity.this, "No Internet Please check your internet", Toast.LENGTH_SHORT).show();
                    pd.dismiss();
                }
            });
        } else {
            Toast.makeText(this, "No Internet Please check your internet", Toast.LENGTH_SHORT).show();
        }

    }


    /**
     * First Paytm step: asks the backend for the order parameters for this user and amount. "2" is
     * the same gateway code that IS_PAYMENT_SELECTED holds for Paytm.
     */
    public void getPatmDetails(String action, String user_id, String payble_amount) {

        if (ActivityUtils.isConnected()) {
            pd = new ProgressDialog(MemberShipPaymentActivity.this);
            pd.setMessage("Please wait");
            pd.show();
            ApiInterface apiService =
                    ApiClient.getClient().create(ApiInterface.class);
            Call<PaytmDetailResponse> call = apiService.getPaytmDetails(action, user_id, payble_amount, "2");
            call.enqueue(new Callback<PaytmDetailResponse>() {
                @Override
                public void onResponse(Call<PaytmDetailResponse> call, Response<PaytmDetailResponse> response) {
                    PaytmDetailResponse data = response.body();
                    if (data == null) {
                        onFailure(call, new Exception("HTTP " + response.code()));
                        return;
                    }

                    if (data.getStatus() == 1) {
                        Log.e("test", "registration response : OTP:" + data.getMsg());

                        // Must be dismissed before generateCheckSum, because that method puts a
                        // new dialog into pd; this dialog would otherwise lose its only reference
                        // and stay on screen.
                        pd.dismiss();
                        // Passes the response fields in the parameter order generateCheckSum
                        // expects. The generate and verify URLs occupy the action and callback
                        // slots.
                        generateCheckSum("" + data.getData().getCHECKSUMGENERATEURL(),
                                "" + data.getData().getMID(),
                                "" + data.getData().getORDERID(),
                                "" + data.getData().getCUSTID(),
                                "" + data.getData().getINDUSTRYTYPEID(),
                                "" + data.getData().getCHANNELID(),
                                "" + data.getData().getTXNAMOUNT(),
                                "" + data.getData().getWEBSITE(),
                                "" + data.getData().getCHECKSUMVERIFYURL());

                    } else {
                        Toast.makeText(MemberShipPaymentActivity.this, "" + data.getErrormsg(), Toast.LENGTH_SHORT).show();
                        pd.dismiss();
                    }

                }

                @Override
                public void onFailure(Call<PaytmDetailResponse> call, Throwable t) {
                    Log.e("test", call.toString() + ".........." + t.toString());
                    Toast.makeText(MemberShipPaymentActivity.this, "No Internet Please check your internet", Toast.LENGTH_SHORT).show();
                    pd.dismiss();
                }
            });
        } else {
            Toast.makeText(this, "No Internet Please check your internet", Toast.LENGTH_SHORT).show();
        }

    }

    /**
     * Final step for both gateways: sends the payment outcome to the backend. On status 1 it
     * updates the shared state and closes the screen.
     */
    public void ActiveMembership(String action, String user_id, String membership_id
            , String referral_code, String payment_gateway, String transection_id
            , String transection_amount, String transection_status, String order_id) {

        if (ActivityUtils.isConnected()) {
            pd = new ProgressDialog(MemberShipPaymentActivity.this);
            pd.setMessage("Please wait");
            pd.show();
            ApiInterface apiService =
                    ApiClient.getClient().create(ApiInterface.class);
            Call<MembershipActiveResponse> call = apiService.activateMembership(action, user_id, membership_id
                    , referral_code, payment_gateway, transection_id
                    , transection_amount, transection_status, order_id);
            call.enqueue(new Callback<MembershipActiveResponse>() {
                @Override
                public void onResponse(Call<MembershipActiveResponse> call, Response<MembershipActiveResponse> response) {
                    MembershipActiveResponse data = response.body();
                    if (data == null) {
                        onFailure(call, new Exception("HTTP " + response.code()));
                        return;
                    }

                    if (data.getStatus() == 1) {
                        Log.e("test", "registration response : OTP:" + data.getMsg());


                        //reset the selection and store the active membership in the login data

                        MemberShipActivity.SELECTED_PLAN_ID = 0;
                        // The amount is reset to 0f and the gateway choice to -1 so a later visit
                        // starts unselected. IS_MEMBERSHIP_ACTIVATED tells other screens that the
                        // membership changed.
                        MemberShipActivity.APPLIED_REFERRAL_CODE = "";
                        MemberShipActivity.SELECTED_PLAN_AMOUNT = 0f;
                        GlobalApplicationClass.IS_PAYMENT_SELECTED = -1;
                        MemberShipActivity.IS_MEMBERSHIP_ACTIVATED = "yes";
                        // Reloads the stored login, sets the membership flag and saves it, then
                        // reloads it again, so the global copy matches what is persisted.
                        GlobalApplicationClass.LOGIN_RESPONSE = SharedPrefrences.getLoginData(MemberShipPaymentActivity.this);
                        GlobalApplicationClass.LOGIN_RESPONSE.getData().setMembershipActive(1);
                        SharedPrefrences.saveLoginData(MemberShipPaymentActivity.this, GlobalApplicationClass.LOGIN_RESPONSE);
                        GlobalApplicationClass.LOGIN_RESPONSE = SharedPrefrences.getLoginData(MemberShipPaymentActivity.this);

                        Toast.makeText(MemberShipPaymentActivity.this, "" + data.getMsg(), Toast.LENGTH_SHORT).show();
                        // The activity finishes even though pd.dismiss runs after this branch. A
                        // failed status leaves the selection untouched and the screen open.
                        MemberShipPaymentActivity.this.finish();
                    } else {
                        Toast.makeText(MemberShipPaymentActivity.this, "" + data.getErrormsg(), Toast.LENGTH_SHORT).show();
                    }
                    pd.dismiss();

                }

                @Override
                public void onFailure(Call<MembershipActiveResponse> call, Throwable t) {
                    Log.e("test", call.toString() + ".........." + t.toString());
                    Toast.makeText(MemberShipPaymentActivity.this, "No Internet Please check your internet", Toast.LENGTH_SHORT).show();
                    pd.dismiss();
                }
            });
        } else {
            // Offline at this point means a completed payment is not reported, and the user only
            // sees a toast.
            Toast.makeText(this, "No Internet Please check your internet", Toast.LENGTH_SHORT).show();
        }

    }

}
