/*
 * Lists the logged-in user's orders and cancels orders through static methods that take the
 * Activity used for dialogs and toasts. The adapter, order list and progress dialog are static, so
 * these methods update whichever adapter the latest onCreate created. getMyOrders' success path
 * uses myOrderAdapter, so onCreate must have run first. A successful cancelOrder calls getMyOrders
 * again to refresh the list.
 */
package com.selravia.myphonemate.ui.activity;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.selravia.myphonemate.API.ApiClient;
import com.selravia.myphonemate.API.ApiInterface;
import com.selravia.myphonemate.R;
import com.selravia.myphonemate.app.GlobalApplicationClass;
import com.selravia.myphonemate.model.CancelOrderResponse;
import com.selravia.myphonemate.model.OrderData;
import com.selravia.myphonemate.model.OrderResponse;
import com.selravia.myphonemate.ui.adapter.MyOrderAdapter;
import com.selravia.myphonemate.util.ActivityUtils;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Response;

public class MyOrdersActivity extends BaseActivity {
    /**
     * Static and replaced on each onCreate; the static methods notify whichever adapter was
     * created last.
     */
    static MyOrderAdapter myOrderAdapter;
    @BindView(R.id.recycler_order_items)
    RecyclerView recycler_order_items;
    @BindView(R.id.txt_nav_icon)
    TextView txt_nav_icon;
    static ProgressDialog pd;
    /**
     * Static list shared with the adapter; it keeps its contents across instances until the next
     * successful load replaces them.
     */
    static ArrayList<OrderData> orderDataArrayList = new ArrayList<>();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_orders);
        ButterKnife.bind(this);
        super.onCreateDrawer(txt_nav_icon);
        setToolBar("Manage Orders", true, true, false, false, false, false);
        myOrderAdapter = new MyOrderAdapter(this, orderDataArrayList);
        RecyclerView.LayoutManager msLayoutManager = new LinearLayoutManager(this);


        recycler_order_items.setLayoutManager(msLayoutManager);
        recycler_order_items.setAdapter(myOrderAdapter);
        // Orders load once at creation; this activity has no reload on resume.
        getMyOrders("getOrders", "" + GlobalApplicationClass.LOGIN_RESPONSE.getUserId(), this);
    }

    /**
     * Shows a progress dialog and fetches the user's orders asynchronously, replacing the list on
     * status 1 or showing the server's error message otherwise.
     */
    public static void getMyOrders(String action, String user_id, final Activity activity) {
        if (ActivityUtils.isConnected()) {

            pd = new ProgressDialog(activity);
            pd.setMessage("Please wait");
            pd.show();

            ApiInterface apiService = ApiClient.getClient().create(ApiInterface.class);
            Call<OrderResponse> call = apiService.getMyOrders(action, user_id);
            call.enqueue(new retrofit2.Callback<OrderResponse>() {
                @Override
                public void onResponse(Call<OrderResponse> call, Response<OrderResponse> response) {

                    OrderResponse data = response.body();
                    // An empty body, such as from a non-success HTTP code, takes the failure path
                    // and shows the connection toast.
                    if (data == null) {
                        onFailure(call, new Exception("HTTP " + response.code()));
                        return;
                    }
                    if (data.getStatus() == 1) {

                        Log.e("test", "registration response : OTP:" + data.getMsg());
                        // The whole list is replaced, not appended, so a repeated load never
                        // duplicates orders.
                        orderDataArrayList.clear();
                        orderDataArrayList.addAll(data.getData());
                        myOrderAdapter.notifyDataSetChanged();
                    } else {

                        Toast.makeText(activity, "" + data.getErrormsg(), Toast.LENGTH_SHORT).show();
                    }

                    pd.dismiss();

                }

                @Override
                public void onFailure(Call<OrderResponse> call, Throwable t) {
                    // Log error here since request failed
                    Log.e("test", call.toString() + ".........." + t.toString());
                    Toast.makeText(activity, "No Internet Please check your internet", Toast.LENGTH_SHORT).show();
                    pd.dismiss();
                }
            });

        } else {
            Toast.makeText(activity, "No Internet Please check your internet", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Sends the order id and status as given and, on success, shows a confirmation and reloads the
     * orders for the logged-in user.
     */
    public static void cancelOrder(String action, String order_id, String status, final Activity activity) {
        if (ActivityUtils.isConnected()) {

            pd = new ProgressDialog(activity);
            pd.setMessage("Please wait...");
            // The dialog cannot be dismissed by the user while the cancel request runs.
            pd.setCancelable(false);
            pd.show();

            ApiInterface apiService = ApiClient.getClient().create(ApiInterface.class);
            Call<CancelOrderResponse> call = apiService.cancelOrder(action, order_id, status);
            call.enqueue(new retrofit2.Callback<CancelOrderResponse>() {
                @Override
                public void onResponse(Call<CancelOrderResponse> call, Response<CancelOrderResponse> response) {

                    CancelOrderResponse data = response.body();
                    if (data == null) {
                        onFailure(call, new Exception("HTTP " + response.code()));
                        return;
                    }
                    if (data.getStatus() == 1) {

                        Log.e("test", "registration response : OTP:" + data.getMsg());

                        Toast.makeText(activity, "Order cancelled successfully", Toast.LENGTH_SHORT).show();
                        // This must come before getMyOrders, which puts a new dialog in pd;
                        // dismissing afterwards would close the new dialog and leave this one
                        // showing.
                        pd.dismiss();
                        getMyOrders("getOrders", "" + GlobalApplicationClass.LOGIN_RESPONSE.getUserId(), activity);

                    } else {

                        Toast.makeText(activity, "" + data.getErrormsg(), Toast.LENGTH_SHORT).show();
                        // A server error only closes the dialog; the list is not reloaded.
                        pd.dismiss();
                    }



                }

                @Override
                public void onFailure(Call<CancelOrderResponse> call, Throwable t) {
                    // Log error here since request failed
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
