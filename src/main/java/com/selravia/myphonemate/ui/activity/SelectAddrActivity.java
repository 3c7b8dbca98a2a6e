/*
 * Lists the signed-in user's saved addresses and lets one be made the delivery address for
 * checkout. Each time the screen resumes, getAddressList reloads the static addressDataArrayList
 * shown by addressAdapter and hides ll_addr_list when the list is empty. The list, adapter,
 * progress dialog and two layouts are static, so the static getAddressList and removeAddress can
 * update the screen for whatever Activity they are given, once onCreate has set them up. Tapping
 * ll_select_addr sends GlobalApplicationClass.SELECTED_ADDR_ID to setDefaultAddress, which closes
 * the screen only when the chosen address is marked deliverable.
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
import com.selravia.myphonemate.model.AddressData;
import com.selravia.myphonemate.model.AddressListResponse;
import com.selravia.myphonemate.model.BaseModel;
import com.selravia.myphonemate.ui.adapter.AddressAdapter;
import com.selravia.myphonemate.util.ActivityUtils;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SelectAddrActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.txt_nav_icon)
    TextView txt_nav_icon;

    @BindView(R.id.recycler_addr_items)
    RecyclerView recycler_addr_items;

    @BindView(R.id.tv_add_addr_button)
    TextView tv_add_addr_button;

    /**
     * Static members shared by the static request methods. They are null until onCreate assigns
     * the adapter and layouts, and each request replaces pd with a new dialog.
     */
    static AddressAdapter addressAdapter;
    static ArrayList<AddressData> addressDataArrayList= new ArrayList<>();
    static ProgressDialog pd;
    public static LinearLayout ll_select_addr, ll_addr_list;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_address);
        ButterKnife.bind(this);
        super.onCreateDrawer(txt_nav_icon);
        setToolBar("Select Delivery Address", true, false, true, false, false,false);
        // Found by hand because these fields are static, which Butter Knife cannot bind.
        ll_select_addr = (LinearLayout) findViewById(R.id.ll_select_addr);
        ll_addr_list = (LinearLayout) findViewById(R.id.ll_addr_list);

        //recyclerview start
        addressAdapter = new AddressAdapter(this, addressDataArrayList, "Checkout");
        // One address per row, stacked vertically.
        RecyclerView.LayoutManager msLayoutManager = new LinearLayoutManager(this);
        recycler_addr_items.setLayoutManager(msLayoutManager);
        recycler_addr_items.setAdapter(addressAdapter);
        //recyclerview end

        tv_add_addr_button.setOnClickListener(this);
        ll_select_addr.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_select_addr:
                // Sends the ID held in GlobalApplicationClass.SELECTED_ADDR_ID at the time of the
                // tap. After a removal that value is the empty string.
                setDefaultAddress("setDefaultAddress",GlobalApplicationClass.SELECTED_ADDR_ID,
                        GlobalApplicationClass.LOGIN_RESPONSE.getUserId()+"",this);
                break;

            case R.id.tv_add_addr_button:
                ActivityUtils.ChangeActivityWIthoutFinish(this, AddAddressActivity.class);
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading here covers both the first display and a return from AddAddressActivity, so a
        // newly added address appears.
        getAddressList("getUserAddress", GlobalApplicationClass.LOGIN_RESPONSE.getUserId()+"",this);
    }

    /**
     * Fetches the user's addresses and replaces the whole list. Status 1 shows ll_addr_list only
     * when at least one address came back. Any other status hides it and empties the list.
     */
    public static void getAddressList(String action, String userID, final Activity activity) {
        if (ActivityUtils.isConnected()) {
            pd = new ProgressDialog(activity);
            pd.setMessage("Please wait");
            pd.show();
            ApiInterface apiService = ApiClient.getClient().create(ApiInterface.class);

            Call<AddressListResponse> call = apiService.getAddressList(action, userID);
            call.enqueue(new Callback<AddressListResponse>() {
                @Override
                public void onResponse(Call<AddressListResponse> call, Response<AddressListResponse> response) {
                    AddressListResponse data = response.body();
                    // A missing body, such as after an HTTP error, is handled as a failure: a
                    // toast and the dialog is dismissed.
                    if (data == null) {
                        onFailure(call, new Exception("HTTP " + response.code()));
                        return;
                    }
                    if (data.getStatus()==1) {
                        Log.e("test", "registration response : OTP:" + data.getMsg());
                        addressDataArrayList.clear();
                        addressDataArrayList.addAll(data.getData());
                        addressAdapter.notifyDataSetChanged();
                        if (data.getData().size()>0)
                            ll_addr_list.setVisibility(View.VISIBLE);
                        else
                            ll_addr_list.setVisibility(View.GONE);
                    } else {
                        Toast.makeText(activity, "" + data.getErrormsg(), Toast.LENGTH_SHORT).show();
                        ll_addr_list.setVisibility(View.GONE);
                        addressDataArrayList.clear();
                        addressAdapter.notifyDataSetChanged();
                    }
                    pd.dismiss();
                }

                @Override
                public void onFailure(Call<AddressListResponse> call, Throwable t) {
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
     * Deletes one address on the server. On success it clears the shared selected ID so it no
     * longer points at the deleted address, then reloads the list.
     */
    public static void removeAddress(String action, String address_id, final Activity activity) {
        if (ActivityUtils.isConnected()) {
            pd = new ProgressDialog(activity);
            pd.setMessage("Please wait");
            pd.show();
            ApiInterface apiService = ApiClient.getClient().create(ApiInterface.class);

            Call<BaseModel> call = apiService.removeAddress(action, address_id);
            call.enqueue(new Callback<BaseModel>() {
                @Override
                public void onResponse(Call<BaseModel> call, Response<BaseModel> response) {
                    BaseModel data = response.body();
                    if (data == null) {
                        onFailure(call, new Exception("HTTP " + response.code()));
                        return;
                    }
                    if (data.getStatus()==1) {
                        Log.e("test", "registration response : OTP:" + data.getMsg());
                        Toast.makeText(activity, "Address removed successfully", Toast.LENGTH_SHORT).show();
                        GlobalApplicationClass.SELECTED_ADDR_ID="";
                        // Dismissed before the reload, because getAddressList replaces pd with a
                        // new dialog and this one could no longer be reached.
                        pd.dismiss();
                        getAddressList("getUserAddress",GlobalApplicationClass.LOGIN_RESPONSE.getUserId()+"",activity);
                    } else {
                        Toast.makeText(activity, "" + data.getErrormsg(), Toast.LENGTH_SHORT).show();
                        pd.dismiss();
                    }
                }

                @Override
                public void onFailure(Call<BaseModel> call, Throwable t) {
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
     * Marks the address as the user's default on the server, then decides from a global flag
     * whether checkout may go on.
     */
    public void setDefaultAddress(String action, String address_id, String user_id, final Activity activity) {
        if (ActivityUtils.isConnected()) {
            pd = new ProgressDialog(activity);
            pd.setMessage("Please wait");
            pd.show();
            ApiInterface apiService = ApiClient.getClient().create(ApiInterface.class);

            // Passes user_id before address_id, the reverse of this method's parameter order.
            Call<BaseModel> call = apiService.setDefaultAddress(action, user_id, address_id);
            call.enqueue(new Callback<BaseModel>() {
                @Override
                public void onResponse(Call<BaseModel> call, Response<BaseModel> response) {
                    BaseModel data = response.body();
                    if (data == null) {
                        onFailure(call, new Exception("HTTP " + response.code()));
                        return;
                    }
                    if (data.getStatus()==1) {
                        Log.e("test", "registration response : OTP:" + data.getMsg());
                        pd.dismiss();
                        // Only the flag value "1" closes the screen. Any other value keeps it open
                        // with a long toast asking for another address, even though the server
                        // already accepted the default.
                        if (GlobalApplicationClass.SELECTED_ADDR_ID_IS_DELIVERABLE.equalsIgnoreCase("1")) {
                            Toast.makeText(activity,""+data.getMsg(), Toast.LENGTH_SHORT).show();
                            // Finishes this activity itself, not the Activity passed in.
                            SelectAddrActivity.this.finish();
                        }
                        else
                            Toast.makeText(activity,"Sorry. We do not deliver to this pincode. Please select another address" , Toast.LENGTH_LONG).show();
                    } else {
                        Toast.makeText(activity, "" + data.getErrormsg(), Toast.LENGTH_SHORT).show();
                        pd.dismiss();
                    }
                }

                @Override
                public void onFailure(Call<BaseModel> call, Throwable t) {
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
