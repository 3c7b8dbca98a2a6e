/*
 * Runs the checkout screen: it starts from the cart amount in ReviewCartActivity.CART_DATA, lets
 * the user subtract wallet credits with a checkbox and attach one promo code, then either opens
 * PaymentActivity or places the order directly when nothing is left to pay. The running amounts
 * and the chosen offer live in public static fields, so other classes can read them, and they
 * persist until onDestroy or a successful order resets them. Offers are listed and checked through
 * Retrofit calls in getOffers and applyOffers, and placeOrder builds the createOrder request from
 * the cart, the credits used and the offer state. Each request shows a ProgressDialog stored in
 * pd, which its callback dismisses.
 */
package com.selravia.myphonemate.ui.activity;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.InputFilter;
import android.util.Log;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.selravia.myphonemate.API.ApiClient;
import com.selravia.myphonemate.API.ApiInterface;
import com.selravia.myphonemate.R;
import com.selravia.myphonemate.app.GlobalApplicationClass;
import com.selravia.myphonemate.model.ApplyOfferResponse;
import com.selravia.myphonemate.model.OfferData;
import com.selravia.myphonemate.model.OfferResponse;
import com.selravia.myphonemate.model.PlaceOrderResponse;
import com.selravia.myphonemate.ui.adapter.CheckoutOffersAdapter;
import com.selravia.myphonemate.util.ActivityUtils;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CheckoutActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.fl_offer_dialog)
    FrameLayout fl_offer_dialog;
    @BindView(R.id.tv_apply_button)
    TextView tv_apply_button;
    @BindView(R.id.tv_cancel_button)
    TextView tv_cancel_button;
    @BindView(R.id.tv_grand_total)
    TextView tv_grand_total;
    @BindView(R.id.tv_total_paid_amount)
    TextView tv_total_paid_amount;
    @BindView(R.id.tv_credits)
    TextView tv_credits;
    @BindView(R.id.tv_available_balance)
    TextView tv_available_balance;
    @BindView(R.id.check_credits)
    CheckBox check_credits;
    @BindView(R.id.recycler_offer_items)
    RecyclerView recycler_offer_items;
    @BindView(R.id.ll_view_offer)
    LinearLayout ll_view_offer;
    @BindView(R.id.ll_make_payemnt_button)
    LinearLayout ll_make_payemnt_button;
    @BindView(R.id.tv_applied_offer)
    TextView tv_applied_offer;
    @BindView(R.id.ll_offer_applyed)
    LinearLayout ll_offer_applyed;
    @BindView(R.id.tv_apply_code_button)
    TextView tv_apply_code_button;
    @BindView(R.id.ed_promocode)
    EditText ed_promocode;
    @BindView(R.id.tv_remove_offer)
    TextView tv_remove_offer;
    @BindView(R.id.txt_nav_icon)
    TextView txt_nav_icon;
    /**
     * Every request replaces pd with a new dialog, and the callbacks dismiss whichever dialog pd
     * holds when they run.
     */
    ProgressDialog pd;
    CheckoutOffersAdapter checkoutOffersAdapter;
    /**
     * Shared by reference with CheckoutOffersAdapter, so it is cleared and refilled in place,
     * followed by notifyDataSetChanged, rather than replaced.
     */
    ArrayList<OfferData> offerDataArrayList = new ArrayList<>();
    /**
     * Holds the last accepted apply-offer reply and is set to null when the server rejects a code.
     */
    ApplyOfferResponse applyOfferResponse = null;
    /**
     * The amount still to pay after credits. A value of 0 means the payment button settles the
     * order from the wallet alone.
     */
    public static float final_amount=0;
    /**
     * The cart amount before credits. It is set only in onCreate and is not cleared by onDestroy
     * or by a successful order.
     */
    public static float trans_amount=0;
    /**
     * Every reset path writes -1 here, and that value means no offer row is chosen.
     */
    public static int IS_SELECTED=-1;
    public static String SELECTED_OFFER_NAME="";
    /**
     * Holds the credits used, as text. It is "0" whenever the checkbox is off.
     */
    public static String USED_CREDITS="0";
    /**
     * Holds the promo amount the server returned for the applied code, or an empty string when no
     * code is applied.
     */
    public static String AVAIL_CASHBACK="";
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_checkout);
        ButterKnife.bind(this);


        super.onCreateDrawer(txt_nav_icon);

        setToolBar("Complete Your Payment",true,false,true,false,false,false);

        // Amounts are shown only when a cart exists. Both labels start at the same value because
        // no credits are used yet, so a cart of 500 shows ₹500.0 twice.
        if(ReviewCartActivity.CART_DATA!=null){
            final_amount = (float) ReviewCartActivity.CART_DATA.getFinalcartamount();
            trans_amount = (float) ReviewCartActivity.CART_DATA.getFinalcartamount();
            tv_grand_total.setText("\u20B9"+trans_amount );
            tv_total_paid_amount.setText("\u20B9"+final_amount);
            tv_credits.setText("-"+0);
            tv_available_balance.setText("(Available Points worth \u20B9"+ HomeActivity.USER_CREDITS_DATA.getData().getUserCredits()+")");
        }
        // Keep existing filters and force promo codes to upper case
        InputFilter[] editFilters = ed_promocode.getFilters();
        // AllCaps is appended after the filters already on the field, so those still apply. Typed
        // "save10" becomes "SAVE10".
        InputFilter[] newFilters = new InputFilter[editFilters.length + 1];
        System.arraycopy(editFilters, 0, newFilters, 0, editFilters.length);
        newFilters[editFilters.length] = new InputFilter.AllCaps();
        ed_promocode.setFilters(newFilters);

        checkoutOffersAdapter = new CheckoutOffersAdapter(CheckoutActivity.this,offerDataArrayList);
        RecyclerView.LayoutManager msLayoutManager = new LinearLayoutManager(this);
        recycler_offer_items.setLayoutManager(msLayoutManager);
        recycler_offer_items.setAdapter(checkoutOffersAdapter);

        ll_view_offer.setOnClickListener(this);
        ll_make_payemnt_button.setOnClickListener(this);
        tv_apply_code_button.setOnClickListener(this);
        tv_remove_offer.setOnClickListener(this);
        check_credits.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {

                // When checked, the amount is recomputed from the cart total, not from
                // final_amount, so toggling the box repeatedly never subtracts credits twice.
                if(b){
                    try {

                        // If the credit text does not parse, the catch below leaves every field
                        // and label unchanged.
                        float total_amount = (float) ReviewCartActivity.CART_DATA.getFinalcartamount();
                        float credits = Float.parseFloat(HomeActivity.USER_CREDITS_DATA.getData().getUserCredits());

                        // Credits cover the whole amount, or only part of it
                        if (credits > total_amount) {
                            // Example: credits 800 and total 500 leave 300 credits. The amount to
                            // pay becomes 0, and USED_CREDITS becomes "500.0".
                            credits=credits-total_amount;
                            final_amount=0;
                            tv_credits.setText("-"+total_amount);
                            USED_CREDITS=""+total_amount;
                        }else{

                            // Example: credits 200 and total 500 give final_amount 300.0, and
                            // USED_CREDITS becomes the raw text "200". Equal amounts also take
                            // this branch and give 0.
                            final_amount= total_amount-credits;
                            credits=0;
                            tv_credits.setText("-"+HomeActivity.USER_CREDITS_DATA.getData().getUserCredits());
                            USED_CREDITS =""+HomeActivity.USER_CREDITS_DATA.getData().getUserCredits();
                        }

                        // Shows the balance that would remain after this order, not the stored
                        // balance.
                        tv_available_balance.setText("(Available Points worth \u20B9"+credits+")");
                        tv_total_paid_amount.setText("\u20B9"+final_amount);

                    }catch (Exception e){

                    }


                }else {

                    // When unchecked, the full cart amount and the original credit balance are
                    // restored.
                    final_amount = (float) ReviewCartActivity.CART_DATA.getFinalcartamount();
                    USED_CREDITS="0";
                    tv_credits.setText("-"+0);
                    tv_available_balance.setText("(Available Points worth \u20B9"+ HomeActivity.USER_CREDITS_DATA.getData().getUserCredits()+")");
                    tv_total_paid_amount.setText("\u20B9"+ReviewCartActivity.CART_DATA.getFinalcartamount());

                }
            }
        });
    }

    /**
     * Shows the in-layout offer panel and rebinds its two buttons, so each call replaces the
     * previous listeners. Apply sends whatever SELECTED_OFFER_NAME holds at click time, with
     * final_amount (the amount after credits) as the order amount.
     */
    public void showOfferDialog(Activity activity) {

      fl_offer_dialog.setVisibility(View.VISIBLE);

        tv_apply_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                fl_offer_dialog.setVisibility(View.GONE);
                applyOffers("applyPromocode",SELECTED_OFFER_NAME,""+ GlobalApplicationClass.LOGIN_RESPONSE.getUserId(),""+final_amount);

            }
        });

        tv_cancel_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                fl_offer_dialog.setVisibility(View.GONE);

            }
        });

    }

    @Override
    public void onClick(View view) {

        switch (view.getId()) {

            case R.id.ll_view_offer:
                getOffers("promocodeList");
                break;

            case R.id.ll_make_payemnt_button:
                // If any amount is left, PaymentActivity opens without finishing this screen, so
                // the static amounts stay set for it. A zero amount is settled straight from
                // credits.
                if(final_amount>0){
                    ActivityUtils.ChangeActivityWIthoutFinish(this,PaymentActivity.class);

                }else{

                    // Fully paid from wallet credits
                    String tran_id ="Wallet"+ActivityUtils.generateOTP(4);
                    // Uses gateway "Wallet" with status "1". The transaction id is "Wallet"
                    // followed by the result of generateOTP(4).
                    placeOrder("Wallet",""+tran_id,"1");

                }
                break;
            case R.id.tv_apply_code_button:
                EditText[] editText = {ed_promocode};
                // Runs only when validate accepts the field. A typed code replaces any offer
                // picked from the list.
                if(ActivityUtils.validate(editText)){
                    SELECTED_OFFER_NAME = ed_promocode.getText().toString().trim();
                    IS_SELECTED = -1;
                    applyOffers("applyPromocode",SELECTED_OFFER_NAME,""+ GlobalApplicationClass.LOGIN_RESPONSE.getUserId(),""+final_amount);

                }
                break;
            case R.id.tv_remove_offer:

                // Removal happens only on the device and sends no request. The amounts are
                // untouched because applying an offer never changed them.
                SELECTED_OFFER_NAME = "";
                AVAIL_CASHBACK = "";
                IS_SELECTED = -1;
                tv_applied_offer.setText("");
                ed_promocode.setText("");
                ll_offer_applyed.setVisibility(View.GONE);
                break;

        }

    }


    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Clears the shared checkout state so a later visit does not carry over this visit's
        // credits or offer.
        final_amount=0;
        IS_SELECTED=-1;
        SELECTED_OFFER_NAME="";
        USED_CREDITS="0";
        AVAIL_CASHBACK="";

    }

    /**
     * Fetches the promo list for the given action. On status 1 with at least one entry, it refills
     * the adapter and opens the offer panel. Otherwise it shows the server's error or a no-offers
     * toast.
     */
    public void getOffers(String action){

        if(ActivityUtils.isConnected()) {
            pd =  new ProgressDialog(this);
            pd.setMessage("Please wait");
            pd.show();
            ApiInterface apiService =
                    ApiClient.getClient().create(ApiInterface.class);
            Call<OfferResponse> call = apiService.getOffers(action);

            call.enqueue(new Callback<OfferResponse>() {
                @Override
                public void onResponse(Call<OfferResponse> call, Response<OfferResponse> response) {
                    OfferResponse data = response.body();
                    // A reply with no body, such as an HTTP 500, is passed to onFailure so the
                    // toast and the dismissal happen in one place.
                    if (data == null) {
                        onFailure(call, new Exception("HTTP " + response.code()));
                        return;
                    }
                                   if(data.getStatus()==1){
                                       Log.e("test","registration response : OTP:"+ data.getMsg());
                                       // Only a non-empty list opens the panel. An empty list just
                                       // shows a toast.
                                       if(data.getData().size()>0){
                                           offerDataArrayList.clear();
                                           offerDataArrayList.addAll(data.getData());
                                           checkoutOffersAdapter.notifyDataSetChanged();
                                           showOfferDialog(CheckoutActivity.this);
                                       }else{

                                           Toast.makeText(CheckoutActivity.this,"No offers avaialable",Toast.LENGTH_SHORT).show();
                                           
                                       }
                                   }else{
                                       Toast.makeText(CheckoutActivity.this,""+data.getErrormsg(),Toast.LENGTH_SHORT).show();
                                   }

                                   // Runs after both status branches, so the dialog closes whether
                                   // or not offers were found.
                                   pd.dismiss();

                }
                @Override
                public void onFailure(Call<OfferResponse> call, Throwable t) {
                    Log.e("test",call.toString()+".........."+t.toString());
                    Toast.makeText(CheckoutActivity.this,"No Internet Please check your internet",Toast.LENGTH_SHORT).show();
                    pd.dismiss();
                }
            });
        }else{
            Toast.makeText(this,"No Internet Please check your internet",Toast.LENGTH_SHORT).show();
        }

    }

    /**
     * Asks the server to check a promo code against the user and the current order amount. The
     * result sets or clears the applied-offer row and the static offer fields.
     */
    public void applyOffers(String action,String offerName, String user_id, String order_amount){

        if(ActivityUtils.isConnected()) {
            pd =  new ProgressDialog(this);
            pd.setMessage("Please wait");
            pd.show();
            ApiInterface apiService =
                    ApiClient.getClient().create(ApiInterface.class);
            Call<ApplyOfferResponse> call = apiService.applyOffers(action,offerName, user_id, order_amount);

            call.enqueue(new Callback<ApplyOfferResponse>() {
                @Override
                public void onResponse(Call<ApplyOfferResponse> call, Response<ApplyOfferResponse> response) {
                    ApplyOfferResponse data = response.body();
                    if (data == null) {
                        onFailure(call, new Exception("HTTP " + response.code()));
                        return;
                    }
                    // On success, the server's promo name replaces the typed one, and its amount
                    // becomes AVAIL_CASHBACK, which placeOrder sends. final_amount is not changed
                    // here.
                    if(data.getStatus()==1){
                        Log.e("test","registration response : OTP:"+ data.getMsg());
                        applyOfferResponse = data;
                        tv_applied_offer.setText(applyOfferResponse.getData().getPromocodeName()+" "+ applyOfferResponse.getData().getPromocodeDesc());
                        ll_offer_applyed.setVisibility(View.VISIBLE);
                        SELECTED_OFFER_NAME = ""+applyOfferResponse.getData().getPromocodeName();
                        AVAIL_CASHBACK = ""+applyOfferResponse.getData().getPromocodeAmount();

                    }else{

                        // A rejected code clears the earlier offer too, so a failed retry also
                        // drops an offer that was already applied.
                        Toast.makeText(CheckoutActivity.this,""+data.getErrormsg(),Toast.LENGTH_SHORT).show();
                        applyOfferResponse = null;
                        ll_offer_applyed.setVisibility(View.GONE);
                        SELECTED_OFFER_NAME = "";
                        AVAIL_CASHBACK = "";

                    }
                    pd.dismiss();
                }

                @Override
                public void onFailure(Call<ApplyOfferResponse> call, Throwable t) {
                    Log.e("test",call.toString()+".........."+t.toString());
                    Toast.makeText(CheckoutActivity.this,"No Internet Please check your internet",Toast.LENGTH_SHORT).show();
                    pd.dismiss();
                }
            });
        }else{
            Toast.makeText(this,"No Internet Please check your internet",Toast.LENGTH_SHORT).show();
        }

    }

    /**
     * Collects the order fields from CART_DATA and the static checkout state, then sends them
     * through the longer overload with action "createOrder". delivery_address is always sent as an
     * empty string.
     */
    public void placeOrder(String paymentGateway,String transaction_id,String trans_status) {

        String user_id = "" + GlobalApplicationClass.LOGIN_RESPONSE.getUserId();
        String order_amount = "" + ReviewCartActivity.CART_DATA.getTotalcartprice();
        String tran_amount = "" + trans_amount;
        // This local final_amount hides the static field, which is why the read names the class.
        String final_amount = "" + CheckoutActivity.final_amount;
        String order_items = "" + ReviewCartActivity.CART_DATA.getProductdata().size();
        String payment_gateway = "" + paymentGateway;
        String transection_id = "" + transaction_id;
        String transection_status = "" + trans_status;
        String user_credits = "" + USED_CREDITS;
        String shipping_charges = "" + ReviewCartActivity.CART_DATA.getShippingPrice();
        String delivery_address = "";
        String applied_promocode = "" + SELECTED_OFFER_NAME;
        String availed_cashback = "" + AVAIL_CASHBACK;

        placeOrder("createOrder",""+user_id,order_amount,tran_amount,order_items,payment_gateway,transection_id,transection_status,user_credits,shipping_charges,delivery_address,applied_promocode,availed_cashback,final_amount);
    }

    /**
     * Sends the order request and, on status 1, resets the checkout state and opens
     * OrderCompleteActivity. An extra empty string goes to apiService.placeOrder just before the
     * last argument.
     */
    public void placeOrder(String action,String user_id,String order_amount,String final_amounts,String order_items,String payment_gateway,String transection_id,String transection_status,String user_credits,String shipping_charges,String delivery_address,String applied_promocode,String availed_cashback,String tran_amount){

        if(ActivityUtils.isConnected()) {
            pd = new ProgressDialog(this);
            pd.setMessage("Please wait");
            pd.show();
            ApiInterface apiService =
                    ApiClient.getClient().create(ApiInterface.class);
            Call<PlaceOrderResponse> call = apiService.placeOrder(action,user_id,order_amount,final_amounts,order_items,payment_gateway,transection_id,transection_status,user_credits,shipping_charges,delivery_address,applied_promocode,availed_cashback,"",tran_amount);

            call.enqueue(new Callback<PlaceOrderResponse>() {
                @Override
                public void onResponse(Call<PlaceOrderResponse> call, Response<PlaceOrderResponse> response) {
                    PlaceOrderResponse data = response.body();
                    if (data == null) {
                        onFailure(call, new Exception("HTTP " + response.code()));
                        return;
                    }
                    if(data.getStatus()==1){
                        Log.e("test","registration response : OTP:"+ data.getMsg());

                        // Resets the state before leaving so a new checkout does not start with
                        // this order's credits or offer.
                        CheckoutActivity.final_amount=0;
                        IS_SELECTED=-1;
                        SELECTED_OFFER_NAME="";
                        USED_CREDITS="0";
                        AVAIL_CASHBACK="";
                        Toast.makeText(CheckoutActivity.this,""+data.getMsg(),Toast.LENGTH_SHORT).show();
                        Intent intent = new Intent(CheckoutActivity.this,OrderCompleteActivity.class);
                        intent.putExtra("order_id",data.getData().getOrderId());
                        // CLEAR_TASK together with NEW_TASK empties the back stack, so pressing
                        // Back on the confirmation screen cannot return to checkout and submit
                        // again.
                        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);
                        startActivity(intent);

                    }else{

                        // A refused order keeps all the checkout state, so the user can try again
                        // with the same choices.
                        Toast.makeText(CheckoutActivity.this,""+data.getErrormsg(),Toast.LENGTH_SHORT).show();

                    }
                    pd.dismiss();
                }

                @Override
                public void onFailure(Call<PlaceOrderResponse> call, Throwable t) {
                    Log.e("test", call.toString() + ".........." + t.toString());
                    Toast.makeText(CheckoutActivity.this, "No Internet Please check your internet", Toast.LENGTH_SHORT).show();
                    pd.dismiss();
                }
            });

        }else{
            Toast.makeText(this,"No Internet Please check your internet",Toast.LENGTH_SHORT).show();
        }

    }


}
