/*
 * Runs the payment step of checkout: it loads the list of active payment gateways into a
 * RecyclerView, then on "Proceed" charges the amount held in CheckoutActivity.final_amount through
 * either Razorpay Checkout or the Paytm SDK. Razorpay reports back through the
 * PaymentResultListener methods on this activity. Paytm takes a chain of calls: getPatmDetails
 * asks the app server for the merchant and order values, generateCheckSum gets a checksum for
 * them, and paytmPay runs the transaction. Both routes end in placeOrder, which reads cart and
 * checkout state from static fields on other activities, posts the order and clears that state
 * when the order succeeds.
 */
package com.selravia.myphonemate.ui.activity;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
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
import com.selravia.myphonemate.model.PaymentData;
import com.selravia.myphonemate.model.PaymentResponse;
import com.selravia.myphonemate.model.PaytmDetailResponse;
import com.selravia.myphonemate.model.PlaceOrderResponse;
import com.selravia.myphonemate.ui.adapter.PaymentAdapter;
import com.selravia.myphonemate.util.ActivityUtils;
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

/**
 * Implements PaymentResultListener so Razorpay Checkout delivers its result to onPaymentSuccess or
 * onPaymentError on this same instance.
 */
public class PaymentActivity extends BaseActivity implements View.OnClickListener, PaymentResultListener {

    @BindView(R.id.txt_nav_icon)
    TextView txt_nav_icon;
    @BindView(R.id.recycler_payment_items)
    RecyclerView recycler_payment_items;
    @BindView(R.id.ll_proceed_pay_button)
    LinearLayout ll_proceed_pay_button;
    @BindView(R.id.proceed_button)
    TextView proceed_button;
    PaymentAdapter paymentAdapter;
    /**
     * The adapter is built around this same list object, so getPayments only changes the list in
     * place and then notifies the adapter; reassigning the field would disconnect the adapter.
     */
    ArrayList<PaymentData> paymentDataArrayList = new ArrayList<>();
    /**
     * One dialog field is shared by every request; each request makes a new dialog and overwrites
     * this reference, so the dialog showing at that moment must be dismissed before the next
     * request starts.
     */
    ProgressDialog pd;
    /**
     * Chooses between production and staging in three places: the Paytm service, the checksum
     * host, and the channel, industry and website values.
     */
    boolean isProductionPaytm = true;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_payment);
        ButterKnife.bind(this);
        super.onCreateDrawer(txt_nav_icon);
        setToolBar("Select Payment", true, false, true, false, false, false);


        paymentAdapter = new PaymentAdapter(this, paymentDataArrayList);
        RecyclerView.LayoutManager msLayoutManager = new LinearLayoutManager(this);
        recycler_payment_items.setLayoutManager(msLayoutManager);
        recycler_payment_items.setAdapter(paymentAdapter);
        // The amount comes from a static field on CheckoutActivity and is printed as a float, so
        // 249.5f shows as "Proceed to pay ₹249.5".
        proceed_button.setText("Proceed to pay ₹" + CheckoutActivity.final_amount);
        ll_proceed_pay_button.setOnClickListener(this);

        // The list starts empty and is filled once this request returns.
        getPayments("activePaymentGateways");


    }


    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_proceed_pay_button:
                // The chosen gateway lives in a static field; -1 means nothing is chosen. Value 1
                // starts Razorpay and value 2 starts the Paytm chain; any other value does
                // nothing.
                if (GlobalApplicationClass.IS_PAYMENT_SELECTED != -1) {
                    if (GlobalApplicationClass.IS_PAYMENT_SELECTED == 1) {
                        razorPayment((float) CheckoutActivity.final_amount);
                    } else if (GlobalApplicationClass.IS_PAYMENT_SELECTED == 2) {
                        // Starts the Paytm chain. The user id and amount go to the app server as
                        // strings, which sends back the order values used in the later steps.
                        getPatmDetails("payTMAllDetails", "" + GlobalApplicationClass.LOGIN_RESPONSE.getUserId(), "" + CheckoutActivity.final_amount);
                    }
                } else {
                    Toast.makeText(this, "Please select at least one payment gateway", Toast.LENGTH_SHORT).show();
                }


                break;
        }
    }

    /**
     * Loads the active gateways for the given action, shows a progress dialog until the reply
     * comes, and replaces the list contents when the reply succeeds.
     */
    public void getPayments(String action) {
        if (ActivityUtils.isConnected()) {
            pd = new ProgressDialog(this);
            pd.setMessage("Please wait");
            pd.show();
            ApiInterface apiService =
                    ApiClient.getClient().create(ApiInterface.class);
            Call<PaymentResponse> call = apiService.getPaymentGateways(action);
            call.enqueue(new Callback<PaymentResponse>() {
                @Override
                public void onResponse(Call<PaymentResponse> call, Response<PaymentResponse> response) {

                    // A reply with no body, such as an error status, goes through onFailure so the
                    // dialog is still dismissed and the user sees a toast.
                    PaymentResponse data = response.body();
                    if (data == null) {
                        onFailure(call, new Exception("HTTP " + response.code()));
                        return;
                    }

                    if (data.getStatus() == 1) {

                        Log.e("test", "registration response : OTP:" + data.getMsg());

                        // Assumes getData() is non-null whenever status is 1; an empty list keeps
                        // the old entries and only shows a toast.
                        if (data.getData().size() > 0) {

                            // Clearing first means a second load replaces the entries instead of
                            // adding duplicates.
                            paymentDataArrayList.clear();
                            paymentDataArrayList.addAll(data.getData());
                            paymentAdapter.notifyDataSetChanged();

                        } else {
                            Toast.makeText(PaymentActivity.this, "No offers avaialable", Toast.LENGTH_SHORT).show();
                        }

                    } else {
                        Toast.makeText(PaymentActivity.this, "" + data.getErrormsg(), Toast.LENGTH_SHORT).show();
                    }
                    // Reached on both status branches, so the dialog closes whether or not status
                    // was 1.
                    pd.dismiss();
                }

                @Override
                public void onFailure(Call<PaymentResponse> call, Throwable t) {
                    // Log error here since request failed
                    Log.e("test", call.toString() + ".........." + t.toString());
                    Toast.makeText(PaymentActivity.this, "No Internet Please check your internet", Toast.LENGTH_SHORT).show();
                    pd.dismiss();

                }
            });

        } else {
            Toast.makeText(this, "No Internet Please check your internet", Toast.LENGTH_SHORT).show();
        }
    }


    /**
     * Sends the full order to the server. On status 1 it clears the checkout state and opens
     * OrderCompleteActivity; otherwise it shows the server's error message and leaves the user on
     * this screen.
     */
    public void placeOrder(String action, String user_id, String order_amount, String final_amounts, String order_items, String payment_gateway,
                           String transection_id, String transection_status, String user_credits, String shipping_charges, String delivery_address,
                           String applied_promocode, String availed_cashback, String order_id, String trans_amount) {
        if (ActivityUtils.isConnected()) {
            pd = new ProgressDialog(this);
            pd.setMessage("Please wait");
            pd.show();
            ApiInterface apiService =
                    ApiClient.getClient().create(ApiInterface.class);
            Call<PlaceOrderResponse> call = apiService.placeOrder(action, user_id, order_amount, final_amounts, order_items, payment_gateway,
                    transection_id, transection_status, user_credits, shipping_charges, delivery_address,
                    applied_promocode, availed_cashback, order_id, trans_amount);
            call.enqueue(new Callback<PlaceOrderResponse>() {
                @Override
                public void onResponse(Call<PlaceOrderResponse> call, Response<PlaceOrderResponse> response) {

                    PlaceOrderResponse data = response.body();
                    if (data == null) {
                        onFailure(call, new Exception("HTTP " + response.code()));
                        return;
                    }

                    if (data.getStatus() == 1) {

                        Log.e("test", "registration response : OTP:" + data.getMsg());

                        // Resets the shared static checkout state, including the chosen gateway,
                        // so the next checkout starts from nothing. This runs only after the
                        // server accepts the order, so a failed order keeps the values for another
                        // try.
                        CheckoutActivity.final_amount = 0.0f;
                        CheckoutActivity.IS_SELECTED = -1;
                        CheckoutActivity.SELECTED_OFFER_NAME = "";
                        CheckoutActivity.USED_CREDITS = "0";
                        CheckoutActivity.AVAIL_CASHBACK = "";
                        GlobalApplicationClass.IS_PAYMENT_SELECTED = -1;
                        HomeActivity.CART_COUNT = 0;
                        Toast.makeText(PaymentActivity.this, "" + data.getMsg(), Toast.LENGTH_SHORT).show();
                        Intent intent = new Intent(PaymentActivity.this, OrderCompleteActivity.class);
                        // The order id shown on the next screen comes from the server reply, not
                        // from the Paytm order id that was sent.
                        intent.putExtra("order_id", data.getData().getOrderId());
                        // NEW_TASK with CLEAR_TASK removes this activity and the screens behind
                        // it, so Back cannot return to a payment that is already finished.
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        startActivity(intent);
                    } else {
                        Toast.makeText(PaymentActivity.this, "" + data.getErrormsg(), Toast.LENGTH_SHORT).show();
                    }
                    pd.dismiss();
                }

                @Override
                public void onFailure(Call<PlaceOrderResponse> call, Throwable t) {
                    // Log error here since request failed
                    Log.e("test", call.toString() + ".........." + t.toString());
                    Toast.makeText(PaymentActivity.this, "No Internet Please check your internet", Toast.LENGTH_SHORT).show();
                    pd.dismiss();

                }
            });

        } else {
            Toast.makeText(this, "No Internet Please check your internet", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Builds the Razorpay options from the signed-in user's profile and opens the checkout; the
     * result arrives later in onPaymentSuccess or onPaymentError.
     */
    public void razorPayment(float final_payble) {
        final Activity activity = this;
        final Checkout co = new Checkout();
        try {
            JSONObject options = new JSONObject();
            options.put("name", "" + GlobalApplicationClass.LOGIN_RESPONSE.getData().getName());
            options.put("description", "");
            options.put("currency", "INR");
            // Razorpay takes the amount in paise, so 249.5f becomes Math.round(24950.0f) = 24950.
            // Rounding handles float values such as 19.99f, which do not multiply to an exact
            // whole number.
            options.put("amount", Math.round(100 * final_payble)); // pass amount in currency subunits
            options.put("payment_capture", true);

            JSONObject preFill = new JSONObject();
            preFill.put("email", "" + GlobalApplicationClass.LOGIN_RESPONSE.getData().getEmail());
            preFill.put("contact", "" + GlobalApplicationClass.LOGIN_RESPONSE.getData().getPhoneNo());

            options.put("prefill", preFill);
            // If a JSON put or the open call throws, the catch below shows the message and no
            // payment starts.
            co.open(activity, options);
        } catch (Exception e) {
            Toast.makeText(activity, "Error in payment: " + e.getMessage(), Toast.LENGTH_SHORT).show();
            e.printStackTrace();
        }
    }

    @Override
    public void onPaymentSuccess(String razorpayPaymentID) {
        // Razorpay has no server order id here, so order_id is empty; status "1" marks success and
        // the Razorpay payment id becomes the transaction id.
        placeOrder("" + GlobalApplicationClass.IS_PAYMENT_SELECTED, razorpayPaymentID, "1", "");
    }

    @Override
    public void onPaymentError(int i, String response) {
        // A failed or cancelled Razorpay payment places no order, so the user can press Proceed
        // again.
        Toast.makeText(this, "Payment failed or cancelled. Please try again", Toast.LENGTH_SHORT).show();
    }


    /**
     * Runs a Paytm transaction with values that came through generateCheckSum; the checksum was
     * computed from those same values, so changing any of them here would make the request not
     * match its checksum.
     */
    public void paytmPay(String callbackURl, String channel_id, String checksum, String cust_id, String industry_id, String mer_id, String orderID, String TxnAmount, String Website) {
        PaytmPGService Service;
        if (isProductionPaytm) {
            Service = PaytmPGService.getProductionService();
        } else {
            Service = PaytmPGService.getStagingService();
        }
        Map<String, String> paramMap = new HashMap<>();

        Log.e("test", "testing..." + channel_id + "..." + channel_id + "..." + checksum + "..." + cust_id + "..." + industry_id + "..." + mer_id + "..." + orderID + "..." + TxnAmount + "..." + Website);

        // Production uses the values passed in. Staging fixes channel, industry type and website
        // to the same constants that getPatmDetails passed to generateCheckSum in staging mode.
        if (isProductionPaytm) {
            paramMap.put("CALLBACK_URL", "https://securegw.paytm.in/theia/paytmCallback?ORDER_ID=" + orderID);
            paramMap.put("CHANNEL_ID", "" + channel_id);
            paramMap.put("CHECKSUMHASH", "" + checksum);
            paramMap.put("CUST_ID", "" + cust_id);
            paramMap.put("INDUSTRY_TYPE_ID", "" + industry_id);
            paramMap.put("MID", "" + mer_id);
            paramMap.put("ORDER_ID", "" + orderID);
            paramMap.put("TXN_AMOUNT", "" + TxnAmount);
            paramMap.put("WEBSITE", "" + Website);
        } else {
            paramMap.put("CALLBACK_URL", "https://securegw-stage.paytm.in/theia/paytmCallback?ORDER_ID=" + orderID);
            paramMap.put("CHANNEL_ID", "WAP");
            paramMap.put("CHECKSUMHASH", "" + checksum);
            paramMap.put("CUST_ID", "" + cust_id);
            paramMap.put("INDUSTRY_TYPE_ID", "Retail");
            paramMap.put("MID", "" + mer_id);
            paramMap.put("ORDER_ID", "" + orderID);
            paramMap.put("TXN_AMOUNT", "" + TxnAmount);
            paramMap.put("WEBSITE", "APPSTAGING");
        }

        // Wraps the parameter map in a PaytmOrder, which the service is initialised with and then
        // uses for the transaction.
        PaytmOrder Order = new PaytmOrder(paramMap);

        Service.initialize(Order, null);

        // Opens the Paytm payment screen; every outcome comes back through this anonymous callback
        // on the activity.
        Service.startPaymentTransaction(this, true, true, new PaytmPaymentTransactionCallback() {
            @Override
            public void someUIErrorOccurred(String inErrorMessage) {
                Log.e("test", "testing...UI Error" + inErrorMessage);
            }

            @Override
            public void onTransactionResponse(Bundle inResponse) {
                Log.e("test", "testing...Payment Transaction is successful" + inResponse);
                Log.d("LOG", "Payment Transaction is successful " + inResponse);
                // A transaction counts as paid only when STATUS equals "TXN_SUCCESS", ignoring
                // case. Its TXNID and the server order id then go to placeOrder with status "1".
                if (inResponse.getString("STATUS").equalsIgnoreCase("TXN_SUCCESS")) {
                    Toast.makeText(getApplicationContext(), "Payment Transaction success response ", Toast.LENGTH_LONG).show();
                    String txn_no = inResponse.getString("TXNID");

                    placeOrder("" + GlobalApplicationClass.IS_PAYMENT_SELECTED, "" + txn_no, "1", "" + orderID);

                } else {
                    // Any other status shows a toast and places no order.
                    Toast.makeText(getApplicationContext(), "Payment Transaction is failed", Toast.LENGTH_LONG).show();
                }

            }

            @Override
            public void networkNotAvailable() {
                // Network, client-auth and page-load errors are only logged; the user gets no
                // message, and no order is placed.
                Log.e("test", "testing...Network");
            }

            @Override
            public void clientAuthenticationFailed(String inErrorMessage) {
                Log.e("test", "testing...client Auth" + inErrorMessage);
            }

            @Override
            public void onErrorLoadingWebPage(int iniErrorCode, String inErrorMessage, String inFailingUrl) {
                Log.e("test", "testing...OnLoading webpage" + inErrorMessage);

            }

            @Override
            public void onBackPressedCancelTransaction() {
                Log.e("test", "testing...onBack press");
                // Backing out shows a toast but, unlike onTransactionCancel, places no order.
                Toast.makeText(PaymentActivity.this, "Back pressed. Transaction cancelled", Toast.LENGTH_LONG).show();

            }

            @Override
            public void onTransactionCancel(String inErrorMessage, Bundle inResponse) {
                Log.e("test", "testing...Payment Transaction Failed" + inErrorMessage);
                Log.d("LOG", "Payment Transaction Failed " + inErrorMessage);
                Toast.makeText(PaymentActivity.this.getBaseContext(), "Payment Transaction Failed ", Toast.LENGTH_LONG).show();
                // A cancelled Paytm transaction is still sent to the server, as status "2" with an
                // empty transaction id, so the order id from getPatmDetails is recorded with its
                // failed result.
                placeOrder("" + GlobalApplicationClass.IS_PAYMENT_SELECTED, "", "2", "" + orderID);
            }

        });

    }


    /**
     * Asks a checksum host for a checksum over the Paytm order values. On success it passes the
     * checksum and the same values straight to paytmPay.
     */
    private void generateCheckSum(
            String action,
            final String MID, final String ORDER_ID, String CUST_ID, String INDUSTRY_TYPE_ID, final String CHANNEL_ID, final String TXN_AMOUNT, String WEBSITE, final String CALL_BACK_URL) {
        if (ActivityUtils.isConnected()) {
            pd = new ProgressDialog(this);
            pd.setMessage("Please wait");
            pd.show();
            // Lenient Gson accepts slightly malformed JSON from the checksum host instead of
            // failing the call.
            Gson gson = new GsonBuilder()
                    .setLenient()
                    .create();
            Retrofit retrofit;
            // A new Retrofit instance is built on every call, with a different base URL for
            // production and staging; it does not use the shared ApiClient.getClient().
            if (isProductionPaytm) {
                retrofit = new Retrofit.Builder()
                        .baseUrl(ApiClient.onHost("https://203.0.113.10/PaytmKit/"))
                        .addConverterFactory(GsonConverterFactory.create(gson))
                        .build();

            } else {
                retrofit = new Retrofit.Builder()
                        .baseUrl("https://payments.example/myphonemate/PaytmKit/")
                        .addConverterFactory(GsonConverterFactory.create(gson))
                        .build();
            }
            ApiInterface apiService =
                    retrofit.create(ApiInterface.class);
            Log.e("test", "testing.." + action + "..." + MID + "..." + ORDER_ID + "..." + CUST_ID + "..." + INDUSTRY_TYPE_ID + "..." + CHANNEL_ID + "..." + TXN_AMOUNT + "..." + WEBSITE);
            // ORDER_ID and CALL_BACK_URL are prefixed with "" so a null becomes the string "null"
            // rather than being left out of the request.
            Call<ChecksumGenerateResponse> call = apiService.generatPaytmChecksum(MID, "" + ORDER_ID, CUST_ID, INDUSTRY_TYPE_ID, CHANNEL_ID, TXN_AMOUNT, WEBSITE, ""+CALL_BACK_URL);
            call.enqueue(new Callback<ChecksumGenerateResponse>() {
                @Override
                public void onResponse(Call<ChecksumGenerateResponse> call, Response<ChecksumGenerateResponse> response) {

                    ChecksumGenerateResponse data = response.body();
                    // A missing body goes to onFailure, which dismisses the dialog and stops the
                    // chain before paytmPay.
                    if (data == null) {
                        onFailure(call, new Exception("HTTP " + response.code()));
                        return;
                    }
                    String checksum = data.getCHECKSUMHASH();
                    Log.e("test", "registration response : OTP: checksum Success" + checksum);
                    // The dialog closes before paytmPay opens the Paytm screen, so the spinner
                    // does not stay behind the payment UI.
                    pd.dismiss();
                    paytmPay("" + CALL_BACK_URL, "" + CHANNEL_ID, "" + checksum, "" + CUST_ID, "" + INDUSTRY_TYPE_ID, "" + MID, "" + ORDER_ID, "" + TXN_AMOUNT, "" + WEBSITE);
                }

                @Override
                public void onFailure(Call<ChecksumGenerateResponse> call, Throwable t) {
                    // Log error here since request failed
                    Log.e("test", call.toString() + ".........." + t.toString());
                    Toast.makeText(PaymentActivity.this, "No Internet Please check your internet", Toast.LENGTH_SHORT).show();
                    pd.dismiss();

                }
            });

        } else {
            Toast.makeText(this, "No Internet Please check your internet", Toast.LENGTH_SHORT).show();
        }

    }


    /**
     * First step of the Paytm chain: the app server returns merchant id, order id, customer id and
     * amount for this user and amount, and these are passed on to generateCheckSum.
     */
    public void getPatmDetails(String action, String user_id, String txn_amount) {
        if (ActivityUtils.isConnected()) {
            pd = new ProgressDialog(this);
            pd.setMessage("Please wait");
            pd.show();
            ApiInterface apiService =
                    ApiClient.getClient().create(ApiInterface.class);
            Call<PaytmDetailResponse> call = apiService.getPaytmDetails(action, user_id, txn_amount, "1");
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

                        // Dismissed before generateCheckSum, which makes a new dialog and
                        // overwrites pd; if this one were still showing, nothing would dismiss it.
                        pd.dismiss();

                        // The callback URL is built from the order id the server returned, so the
                        // order id in the checksum request and in the callback always match.
                        if (isProductionPaytm) {
                            generateCheckSum("" + data.getData().getCHECKSUMGENERATEURL(), "" + data.getData().getMID(), "" + data.getData().getORDERID(),
                                    "" + data.getData().getCUSTID(), "" + data.getData().getINDUSTRYTYPEID(), "" + data.getData().getCHANNELID(),
                                    "" + data.getData().getTXNAMOUNT(), "" + data.getData().getWEBSITE(), "https://securegw.paytm.in/theia/paytmCallback?ORDER_ID=" + data.getData().getORDERID());

                        } else {
                            // Staging replaces the server's industry type, channel and website
                            // with fixed values, matching what paytmPay puts in its staging map.
                            generateCheckSum("" + data.getData().getCHECKSUMGENERATEURL(), "" + data.getData().getMID(), "" + data.getData().getORDERID(),
                                    "" + data.getData().getCUSTID(), "Retail", "WAP",
                                    "" + data.getData().getTXNAMOUNT(), "APPSTAGING", "https://securegw-stage.paytm.in/theia/paytmCallback?ORDER_ID=" + data.getData().getORDERID());
                        }

                    } else {
                        Toast.makeText(PaymentActivity.this, "" + data.getErrormsg(), Toast.LENGTH_SHORT).show();
                        pd.dismiss();
                    }

                }

                @Override
                public void onFailure(Call<PaytmDetailResponse> call, Throwable t) {
                    // Log error here since request failed
                    Log.e("test", call.toString() + ".........." + t.toString());
                    Toast.makeText(PaymentActivity.this, "No Internet Please check your internet", Toast.LENGTH_SHORT).show();
                    pd.dismiss();

                }
            });

        } else {
            Toast.makeText(this, "No Internet Please check your internet", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Gathers the order fields from static state on GlobalApplicationClass, ReviewCartActivity and
     * CheckoutActivity, then calls the full placeOrder. It must run before any reset of that
     * state, because it reads the cart and checkout values at call time.
     */
    public void placeOrder(String paymentGateway, String transaction_id, String trans_status, String order_id) {
        String user_id = "" + GlobalApplicationClass.LOGIN_RESPONSE.getUserId();
        String order_amount = "" + ReviewCartActivity.CART_DATA.getTotalcartprice();
        String final_amount = "" + CheckoutActivity.trans_amount;
        String trans_amount = "" + CheckoutActivity.final_amount;
        // Only the number of products is sent, not the products themselves: a cart with three
        // products sends "3".
        String order_items = "" + ReviewCartActivity.CART_DATA.getProductdata().size();
        String payment_gateway = "" + paymentGateway;
        String transection_id = "" + transaction_id;
        String transection_status = "" + trans_status;
        String user_credits = "" + CheckoutActivity.USED_CREDITS;
        String shipping_charges = "" + ReviewCartActivity.CART_DATA.getShippingPrice();
        // The delivery address is always sent as an empty string.
        String delivery_address = "";
        String applied_promocode = "" + CheckoutActivity.SELECTED_OFFER_NAME;
        String availed_cashback = "" + CheckoutActivity.AVAIL_CASHBACK;

        // "createOrder" is the action the full overload sends to ApiInterface.placeOrder; the
        // gateway, transaction id, status and order id are passed through unchanged from the
        // Razorpay or Paytm callback.
        placeOrder("createOrder", "" + user_id, order_amount, final_amount, order_items, payment_gateway,
                transection_id, transection_status, user_credits, shipping_charges, delivery_address,
                applied_promocode, availed_cashback, order_id, trans_amount);
    }


}
