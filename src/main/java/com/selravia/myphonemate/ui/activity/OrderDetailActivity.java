/*
 * Loads one order's details from the server and fills a detail screen with them: ids and status,
 * courier and tracking, date, amounts, payment method, promo code, cashback, used credits and the
 * ordered items. onCreate wires the items RecyclerView and two click handlers, then calls
 * getMyOrdersDetail, whose asynchronous callback writes the views and sets trackingURL. The track
 * button reads trackingURL when tapped, and the copy row reads the tracking code text on screen,
 * so both depend on the response having arrived.
 */
package com.selravia.myphonemate.ui.activity;

import android.app.ProgressDialog;
import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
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
import com.selravia.myphonemate.model.OrderedDetailResponse;
import com.selravia.myphonemate.model.OrderedItemData;
import com.selravia.myphonemate.ui.adapter.ItemAdapter;
import com.selravia.myphonemate.ui.adapter.MyOrderAdapter;
import com.selravia.myphonemate.util.ActivityUtils;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class OrderDetailActivity extends BaseActivity {
    /**
     * Created anew on every getMyOrdersDetail call and dismissed by whichever callback finishes
     * that call.
     */
    ProgressDialog pd;
    @BindView(R.id.recycler_items)
    RecyclerView recycler_items;
    ItemAdapter itemAdapter;
    /**
     * The same list instance is handed to ItemAdapter; it is refilled in place, never reassigned.
     */
    ArrayList<OrderedItemData> orderedItemDataArrayList = new ArrayList<>();

    //data fields..........
    @BindView(R.id.tv_order_id)
    TextView tv_order_id;
    @BindView(R.id.tv_order_status)
    TextView tv_order_status;
    @BindView(R.id.tv_courier_name)
    TextView tv_courier_name;
    @BindView(R.id.tv_tracking_code)
    TextView tv_tracking_code;
    @BindView(R.id.tv_track_order_button)
    TextView tv_track_order_button;
    @BindView(R.id.tv_order_date)
    TextView tv_order_date;
    @BindView(R.id.tv_shipping_charge)
    TextView tv_shipping_charge;
    @BindView(R.id.tv_subtotal)
    TextView tv_subtotal;
    @BindView(R.id.tv_grand_total)
    TextView tv_grand_total;
    @BindView(R.id.tv_paid_via)
    TextView tv_paid_via;
    @BindView(R.id.tv_trans_id)
    TextView tv_trans_id;
    @BindView(R.id.tv_applied_code)
    TextView tv_applied_code;
    @BindView(R.id.tv_received_cashback)
    TextView tv_received_cashback;
    @BindView(R.id.tv_used_points)
    TextView tv_used_points;
    //data layouts........
    @BindView(R.id.ll_promo_code)
    LinearLayout ll_promo_code;
    @BindView(R.id.ll_cashback_points)
    LinearLayout ll_cashback_points;
    @BindView(R.id.ll_cashback_info)
    LinearLayout ll_cashback_info;
    @BindView(R.id.ll_trans_id)
    LinearLayout ll_trans_id;
    @BindView(R.id.ll_copy_track_code)
    LinearLayout ll_copy_track_code;

    /**
     * Set only by the response callback: the server's tracking URL for statuses 1 and 2, empty
     * otherwise. The track button reads it.
     */
    String trackingURL = "";

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_detail);
        ButterKnife.bind(this);
        setToolBar("Orders Details ", true, false, true, false, false,false);

        itemAdapter = new ItemAdapter(this, orderedItemDataArrayList);
        RecyclerView.LayoutManager msLayoutManager = new LinearLayoutManager(this);
        recycler_items.setLayoutManager(msLayoutManager);
        recycler_items.setAdapter(itemAdapter);


        // The order id comes from MyOrderAdapter's static ORDER_ID, not from the intent, so it
        // must be set before this screen starts.
        getMyOrdersDetail("orderDetails", MyOrderAdapter.ORDER_ID);

        tv_track_order_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    // If the URL equals the text Available after dispatch, ignoring case, a toast
                    // is shown instead of opening a browser.
                    if (!trackingURL.equalsIgnoreCase("Available after dispatch")) {
                        Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("" + trackingURL));
                        startActivity(browserIntent);
                    } else if (trackingURL.equalsIgnoreCase("Available after dispatch")) {
                        Toast.makeText(OrderDetailActivity.this, "Available after dispatch", Toast.LENGTH_SHORT).show();
                    }
                }catch (Exception e){
                    Toast.makeText(OrderDetailActivity.this, "Available after dispatch", Toast.LENGTH_SHORT).show();
                }
            }

        });

        ll_copy_track_code.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Copies the trimmed text currently in tv_tracking_code, so it holds server data
                // only after the response has filled that view.
                String code = tv_tracking_code.getText().toString().trim();
                // Below API 11 only the older text clipboard exists; from 11 on, a plain-text
                // ClipData labelled Copied Text is set as the primary clip.
                if (Build.VERSION.SDK_INT < 11) {
                    android.text.ClipboardManager clipboard = (android.text.ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                    clipboard.setText("" + code);
                } else {
                    android.content.ClipboardManager clipboard = (android.content.ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                    ClipData clip = ClipData.newPlainText("Copied Text", "" + code);
                    clipboard.setPrimaryClip(clip);
                }
                Toast.makeText(OrderDetailActivity.this, "Copied Text", Toast.LENGTH_SHORT).show();
            }
        });

    }

    /**
     * Requests the order named by order_id, with the given action string, through the ApiInterface
     * client, and shows a progress dialog while the call runs.
     */
    public void getMyOrdersDetail(String action, String order_id) {
        // When offline, no request is made and no dialog is shown; only a toast appears.
        if (ActivityUtils.isConnected()) {
            pd = new ProgressDialog(this);
            pd.setMessage("Please wait");
            pd.show();

            ApiInterface apiService =
                    ApiClient.getClient().create(ApiInterface.class);

            Call<OrderedDetailResponse> call = apiService.getMyOrdersDetails(action, order_id);

            // enqueue runs the request off the main thread, and Retrofit on Android delivers both
            // callbacks on the main thread, so they can update views.
            call.enqueue(new Callback<OrderedDetailResponse>() {
                @Override
                public void onResponse(Call<OrderedDetailResponse> call, Response<OrderedDetailResponse> response) {
                    OrderedDetailResponse data = response.body();
                    // A response with no parsed body, e.g. HTTP 500, is routed to onFailure, which
                    // dismisses the dialog; the return keeps dismiss from running a second time.
                    if (data == null) {
                        onFailure(call, new Exception("HTTP " + response.code()));
                        return;
                    }
                    // Status 1 means success. Any other value shows the server's errormsg and
                    // leaves the views unchanged.
                    if (data.getStatus() == 1) {
                        Log.e("test", "registration response : OTP:" + data.getMsg());
                        tv_order_id.setText("" + data.getData().getOrderId());

                        tv_order_status.setText("" + ActivityUtils.getOrderStatus(data.getData().getOrderStatus()));
                        if (data.getData().getCourierName() != null) {
                            tv_courier_name.setText("" + data.getData().getCourierName());
                        }
                        //track order visibility
                        if (data.getData().getOrderStatus().equalsIgnoreCase("1") || data.getData().getOrderStatus().equalsIgnoreCase("2")){
                            ll_copy_track_code.setVisibility(View.VISIBLE);
                        }else {
                            ll_copy_track_code.setVisibility(View.GONE);
                        }
                        if (data.getData().getTrackingCode() != null) {
                            tv_tracking_code.setText("" + data.getData().getTrackingCode());
                        }
                        if (data.getData().getTrackOrderUrl() != null) {
                            trackingURL = "" + data.getData().getTrackOrderUrl();
                        }

                        // The same status test drives the track button: for 1 or 2 it is shown and
                        // trackingURL holds the server URL, and for any other status it is hidden
                        // and trackingURL is emptied.
                        if (data.getData().getOrderStatus().equalsIgnoreCase("1") || data.getData().getOrderStatus().equalsIgnoreCase("2")){
                            tv_track_order_button.setVisibility(View.VISIBLE);
                            trackingURL = "" + data.getData().getTrackOrderUrl();
                        }else{
                            tv_track_order_button.setVisibility(View.GONE);
                            trackingURL = "";
                        }


                        tv_order_date.setText("" + ActivityUtils.getOrderDate(data.getData().getOrderDate()));
                        // Amounts are shown as received, with a currency sign in front and no
                        // reformatting.
                        tv_shipping_charge.setText("₹" + data.getData().getShippingCharges());
                        tv_subtotal.setText("₹" + data.getData().getOrderAmount());
                        tv_grand_total.setText("₹" + data.getData().getFinalAmount());
                        // Gateway codes 1 and 2 map to fixed names; any other value, such as
                        // Wallet, is shown as it is.
                        if (data.getData().getPaymentGateway().equalsIgnoreCase("1")) {
                            tv_paid_via.setText("Razor Pay");
                        } else if (data.getData().getPaymentGateway().equalsIgnoreCase("2")) {
                            tv_paid_via.setText("Paytm");
                        } else {
                            tv_paid_via.setText("" + data.getData().getPaymentGateway());
                        }

                        // The transaction row is hidden for Wallet. Otherwise it is shown only
                        // when the id is non-empty, so gateway 1 with an empty id hides it. The id
                        // text is set in every case.
                        if (data.getData().getPaymentGateway().equalsIgnoreCase("Wallet")) {
                            ll_trans_id.setVisibility(View.GONE);
                        } else {
                            if (data.getData().getTransectionId().length() > 0) {
                                ll_trans_id.setVisibility(View.VISIBLE);
                            } else {
                                ll_trans_id.setVisibility(View.GONE);
                            }
                        }
                        tv_trans_id.setText("" + data.getData().getTransectionId());

                        // A null promo code hides the promo row; any non-null value, even an empty
                        // one, shows it.
                        if (data.getData().getAppliedPromocode() != null) {
                            tv_applied_code.setText("" + data.getData().getAppliedPromocode());
                            ll_promo_code.setVisibility(View.VISIBLE);
                        } else {
                            ll_promo_code.setVisibility(View.GONE);
                        }
                        // Both cashback rows are hidden only for the exact string 0; a value such
                        // as 25 shows both rows.
                        if (!data.getData().getAvailedCashback().equalsIgnoreCase("0")) {
                            tv_received_cashback.setText("" + data.getData().getAvailedCashback());
                            ll_cashback_points.setVisibility(View.VISIBLE);
                            ll_cashback_info.setVisibility(View.VISIBLE);
                        } else {
                            ll_cashback_points.setVisibility(View.GONE);
                            ll_cashback_info.setVisibility(View.GONE);
                        }

                        tv_used_points.setText("" + data.getData().getUsedCredits());


                        // Clearing before addAll replaces the previous items, so a repeat call
                        // does not duplicate rows; notifyDataSetChanged then redraws the whole
                        // list.
                        orderedItemDataArrayList.clear();
                        orderedItemDataArrayList.addAll(data.getData().getOrderItems());
                        itemAdapter.notifyDataSetChanged();

                    } else {
                        Toast.makeText(OrderDetailActivity.this, "" + data.getErrormsg(), Toast.LENGTH_SHORT).show();
                    }
                    // Reached after both the success branch and the error branch.
                    pd.dismiss();
                }

                // Also called from onResponse for an empty body, so network and HTTP failures both
                // show the same no-internet toast.
                @Override
                public void onFailure(Call<OrderedDetailResponse> call, Throwable t) {
                    Log.e("test", call.toString() + ".........." + t.toString());
                    Toast.makeText(OrderDetailActivity.this, "No Internet Please check your internet", Toast.LENGTH_SHORT).show();
                    pd.dismiss();
                }
            });
        } else {
            Toast.makeText(this, "No Internet Please check your internet", Toast.LENGTH_SHORT).show();
        }
    }
}
