/*
 * Shows the user's cart, with its item list, recommended products, price totals and delivery
 * pincode, and controls whether checkout can start. onResume calls the static getCartDetail, which
 * also sends quantity updates and item deletions, and always refreshes the screen from the cart
 * the server returns. Lists, adapters, text views, the progress dialog and flags are kept in
 * static fields, so the static method can update the views made by the last onCreate. The response
 * sets isPincode, and the checkout click reads it to decide whether to proceed.
 */
package com.selravia.myphonemate.ui.activity;

import android.app.Activity;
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
import com.selravia.myphonemate.model.CartData;
import com.selravia.myphonemate.model.CartProductData;
import com.selravia.myphonemate.model.CartResponse;
import com.selravia.myphonemate.model.Recommendedproduct;
import com.selravia.myphonemate.ui.adapter.CartItemsAdapter;
import com.selravia.myphonemate.ui.adapter.RecommendedItemsAdapter;
import com.selravia.myphonemate.util.ActivityUtils;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ReviewCartActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.recycler_recom_items)
    RecyclerView recycler_recom_items;
    @BindView(R.id.txt_nav_icon)
    TextView txt_nav_icon;

    @BindView(R.id.recycler_cart_items)
    RecyclerView recycler_cart_items;

    @BindView(R.id.ll_select_addr)
    LinearLayout ll_select_addr;
    @BindView(R.id.ll_checkout_button)
    LinearLayout ll_checkout_button;

    /**
     * These are static so that the static getCartDetail can reach them. They refer to the views
     * created by the most recent onCreate.
     */
    static ProgressDialog pd;
    static TextView tv_subtotal, tv_shiping_charge, tv_shiping_above_charge, tv_total_amount, tv_select_change_addr, tv_deliver_to, tv_delivery_not_available;

    static CartItemsAdapter cartItemsAdapter;
    static RecommendedItemsAdapter recommendedItemsAdapter;

    /**
     * The adapter holds this same list object. Responses clear and refill it in place, so
     * notifyDataSetChanged shows the new rows; assigning a new list would cut it off from the
     * adapter.
     */
    public static ArrayList<CartProductData> cartProductDataArrayList = new ArrayList<>();
    static ArrayList<Recommendedproduct> recommendedproductArrayList = new ArrayList<>();

    /**
     * This holds the data from the last successful response and stays null until the first one
     * arrives.
     */
    public static CartData CART_DATA = null;
    /**
     * The value is copied from each successful response but is not read anywhere here.
     */
    static String isDeliverable = "";
    /**
     * This is "yes" when the last response had a non-empty pincode and "no" otherwise. Checkout is
     * blocked unless it is "yes".
     */
    static String isPincode = "no";

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_review_cart);

        ButterKnife.bind(this);

        super.onCreateDrawer(txt_nav_icon);

        setToolBar("Cart", true, false, true, false, false, false);

        // Butter Knife cannot bind static fields, so these views are looked up by hand.
        tv_subtotal = findViewById(R.id.tv_subtotal);
        tv_shiping_charge = findViewById(R.id.tv_shiping_charge);
        tv_total_amount = findViewById(R.id.tv_total_amount);
        tv_deliver_to = findViewById(R.id.tv_deliver_to);
        tv_delivery_not_available = findViewById(R.id.tv_delivery_not_available);
        tv_select_change_addr = findViewById(R.id.tv_select_change_addr);
        tv_shiping_above_charge = findViewById(R.id.tv_shiping_above_charge);

        // Each onCreate builds new adapters over the shared static lists.
        cartItemsAdapter = new CartItemsAdapter(ReviewCartActivity.this, cartProductDataArrayList);
        RecyclerView.LayoutManager msLayoutManager = new LinearLayoutManager(ReviewCartActivity.this);
        recycler_cart_items.setLayoutManager(msLayoutManager);
        recycler_cart_items.setAdapter(cartItemsAdapter);

        recommendedItemsAdapter = new RecommendedItemsAdapter(ReviewCartActivity.this, recommendedproductArrayList);
        RecyclerView.LayoutManager msdLayoutManager = new LinearLayoutManager(ReviewCartActivity.this);
        recycler_recom_items.setLayoutManager(msdLayoutManager);
        recycler_recom_items.setAdapter(recommendedItemsAdapter);

        ll_select_addr.setOnClickListener(this);
        ll_checkout_button.setOnClickListener(this);

    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_select_addr:
                ActivityUtils.ChangeActivityWIthoutFinish(ReviewCartActivity.this, SelectAddrActivity.class);
                break;
            case R.id.ll_checkout_button:
                // Checkout requires an address. After that, a membership value of exactly 1 goes
                // to checkout and any other value goes to the membership screen.
                if (isPincode.equalsIgnoreCase("yes")) {
                    if (GlobalApplicationClass.LOGIN_RESPONSE.getData().getMembershipActive() == 1) {
                        ActivityUtils.ChangeActivityWIthoutFinish(ReviewCartActivity.this, CheckoutActivity.class);
                    } else {
                        ActivityUtils.ChangeActivityWIthoutFinish(ReviewCartActivity.this, MemberShipActivity.class);
                    }
                } else {
                    Toast.makeText(ReviewCartActivity.this, "Please select address", Toast.LENGTH_SHORT).show();
                }
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The cart is fetched on every resume, so the totals and pincode update after returning,
        // for example from address selection. The two empty strings are unused for a plain fetch.
        getCartDetail("cartProducts", "" + GlobalApplicationClass.LOGIN_RESPONSE.getUserId(), "api", "", "", ReviewCartActivity.this);
    }

    /**
     * api_type, compared without case, picks the request: "update_qty" sends the row id and
     * quantity, "delete_item" sends the row id, and anything else fetches the cart. For example,
     * ("cartProducts", "42", "api", "", "", this) only fetches.
     */
    public static void getCartDetail(String action, String user_id, String api_type, String cart_row_id, String product_qty, final Activity activity) {
        // The dialog is shown before the connectivity check, so both branches must dismiss it.
        pd = new ProgressDialog(activity);
        pd.setMessage("Please wait");
        pd.show();
        if (ActivityUtils.isConnected()) {

            ApiInterface apiService = ApiClient.getClient().create(ApiInterface.class);
            Call<CartResponse> call;

            if (api_type.equalsIgnoreCase("update_qty")) {
                call = apiService.updateQTY(action, cart_row_id, product_qty, user_id);
            } else if (api_type.equalsIgnoreCase("delete_item")) {
                call = apiService.deleteItem(action, cart_row_id, user_id);
            } else {
                call = apiService.getCartDetail(action, user_id);
            }
            // On Android, Retrofit delivers these callbacks on the main thread, so views are
            // updated directly.
            call.enqueue(new Callback<CartResponse>() {
                @Override
                public void onResponse(Call<CartResponse> call, Response<CartResponse> response) {
                    CartResponse data = response.body();
                    // A missing body, such as after an HTTP error status, is sent to onFailure so
                    // that the message appears and the dialog is closed.
                    if (data == null) {
                        onFailure(call, new Exception("HTTP " + response.code()));
                        return;
                    }
                    // A status of 1 marks success. Any other status shows the server's error text.
                    if (data.getStatus() == 1) {
                        Log.e("test", "registration response : OTP:" + data.getMsg());
                        CART_DATA = data.getData();

                        // Only changes show a confirmation; a plain fetch shows no toast.
                        if (api_type.equalsIgnoreCase("update_qty")) {
                            Toast.makeText(activity, "Product Quantity Updated Successfully", Toast.LENGTH_SHORT).show();
                        } else if (api_type.equalsIgnoreCase("delete_item")) {
                            Toast.makeText(activity, "Product removed successfully", Toast.LENGTH_SHORT).show();
                        }

                        cartProductDataArrayList.clear();
                        cartProductDataArrayList.addAll(data.getData().getProductdata());
                        cartItemsAdapter.notifyDataSetChanged();

                        // This counts product rows, not units. Two rows with a quantity of 3 each
                        // give a count of 2.
                        HomeActivity.CART_COUNT = cartProductDataArrayList.size();

                        // Amounts are shown exactly as received, with a rupee sign in front and no
                        // number formatting.
                        tv_subtotal.setText("₹" + data.getData().getTotalcartprice());
                        tv_shiping_charge.setText("₹" + data.getData().getShippingPrice());
                        tv_total_amount.setText("₹" + data.getData().getFinalcartamount());
                        tv_deliver_to.setText("Delivery to " + data.getData().getCurrentPincode());
                        tv_shiping_above_charge.setText("₹" + data.getData().getFreeShippingAboveOrder());


                        recommendedproductArrayList.clear();
                        recommendedproductArrayList.addAll(data.getData().getRecommendedproduct());
                        recommendedItemsAdapter.notifyDataSetChanged();

                        isDeliverable = data.getData().getIsDelivererable();

                        // A non-empty pincode changes the label to "Change address" and allows
                        // checkout.
                        if (data.getData().getCurrentPincode().length() > 0) {
                            tv_select_change_addr.setText("Change address");
                            isPincode = "yes";
                        } else {
                            tv_select_change_addr.setText("Select address");
                            isPincode = "no";
                        }


                    } else {
                        Toast.makeText(activity, "" + data.getErrormsg(), Toast.LENGTH_SHORT).show();
                    }
                    // This runs after both the success and error-status branches, so the dialog
                    // closes either way.
                    pd.dismiss();
                }

                @Override
                public void onFailure(Call<CartResponse> call, Throwable t) {
                    // Log error here since request failed
                    Log.e("test", call + "" + ".........." + t.toString());
                    // Every failure, including a missing body passed on from above, shows the same
                    // no-internet message.
                    Toast.makeText(activity, "No Internet Please check your internet", Toast.LENGTH_SHORT).show();
                    pd.dismiss();
                }

            });
        } else {
            // When there is no connection, no request is sent and the dialog is closed at once.
            Toast.makeText(activity, "No Internet Please check your internet", Toast.LENGTH_SHORT).show();
            pd.dismiss();
        }
    }
}
