/*
 * Shows the logged-in user's saved addresses in a list and lets them open the add-address screen,
 * remove an address or mark one as the default through the server API. The host Activity, the
 * progress dialog, the adapter and its backing list are static fields, so the static
 * getAddressList and removeAddress can refresh the on-screen list without a fragment instance.
 * newInstance must run first to set the Activity. onActivityCreated then builds the adapter over
 * the shared list, and onResume reloads the list from the server each time the fragment becomes
 * visible. A successful removal clears the globally selected address id and triggers a fresh
 * reload.
 */
package com.selravia.myphonemate.ui.fragment;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
import com.selravia.myphonemate.ui.activity.AddAddressActivity;
import com.selravia.myphonemate.ui.adapter.AddressAdapter;
import com.selravia.myphonemate.util.ActivityUtils;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class  AddressFragment extends Fragment implements View.OnClickListener {

    /**
     * Shared by every instance and by the static request methods as the context for dialogs,
     * toasts and the adapter; set by newInstance and cleared in onDestroy.
     */
    public static Activity activity;
    /**
     * One dialog reference shared by all three requests; each new request replaces it, and the
     * callbacks dismiss whatever it holds at the moment they run.
     */
    static ProgressDialog pd;
    @BindView(R.id.recycler_addr_items)
    RecyclerView recycler_addr_items;
    @BindView(R.id.tv_add_addr_button)
    TextView tv_add_addr_button;
    /**
     * The adapter and list are static so the static request callbacks can update them; the list
     * object is only cleared and refilled, never replaced, so the adapter keeps seeing the current
     * data.
     */
    static AddressAdapter addressAdapter;
    static ArrayList<AddressData> addressDataArrayList=new ArrayList<>();


    /**
     * Stores the given Activity in the static field before returning a fragment with an empty
     * argument bundle.
     */
    public static AddressFragment newInstance(Activity activitys) {
        activity = activitys;
        Bundle args = new Bundle();
        AddressFragment fragment = new AddressFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        ViewGroup rootView = (ViewGroup) inflater.inflate(R.layout.frag_address, container, false);
        ButterKnife.bind(this,rootView);
        return rootView;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Built here, after ButterKnife has bound the views and before onResume issues the first
        // request, so the callbacks always find a non-null adapter; "profile_screen" is passed to
        // the adapter along with the shared list.
        addressAdapter=new AddressAdapter(activity,addressDataArrayList,"profile_screen");
        RecyclerView.LayoutManager msLayoutManager = new LinearLayoutManager(activity);
        recycler_addr_items.setLayoutManager(msLayoutManager);
        recycler_addr_items.setAdapter(addressAdapter);
        tv_add_addr_button.setOnClickListener(this);
    }


    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so addresses added in AddAddressActivity appear once the user
        // comes back; concatenating with "" turns the numeric or object user id into the string
        // parameter.
        getAddressList("getUserAddress",""+GlobalApplicationClass.LOGIN_RESPONSE.getUserId(),activity);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Dismisses a dialog that may still be showing if a request is pending when the fragment
        // is destroyed.
        if (pd != null) pd.dismiss();
        // Drops the shared Activity only when it is this fragment's own Activity and that Activity
        // is finishing, so a reference set later by another host is kept.
        if (activity == getActivity() && activity.isFinishing()) activity = null;
    }



    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_add_addr_button:
                // Opens AddAddressActivity; the new entry shows up through the reload in onResume.
                ActivityUtils.ChangeActivityWIthoutFinish(activity, AddAddressActivity.class);
                break;
            default:
                break;

        }
    }

    /**
     * Checks connectivity first; when offline it only shows a toast and makes no request.
     * Otherwise it shows the shared dialog and enqueues the call, and the callback replaces the
     * list contents with the server result, or empties the list when the status is not 1.
     */
    public static void getAddressList(String action, String userID, Activity activity) {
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
                    // Retrofit returns a null body for non-2xx responses, for example HTTP 500.
                    // Routing that case to onFailure shows the toast and still dismisses the
                    // dialog.
                    if (data == null) {
                        onFailure(call, new Exception("HTTP " + response.code()));
                        return;
                    }
                    if (data.getStatus()==1) {
                        Log.e("test", "registration response : OTP:" + data.getMsg());
                        // Clearing before addAll makes the list mirror the server. For example,
                        // with 3 addresses shown and 2 returned, the list ends with exactly 2.
                        addressDataArrayList.clear();
                        addressDataArrayList.addAll(data.getData());
                        addressAdapter.notifyDataSetChanged();
                    } else {
                        Toast.makeText(activity, "" + data.getErrormsg(), Toast.LENGTH_SHORT).show();
                        // A status other than 1 empties the list, so earlier addresses are not
                        // left on screen next to the error toast.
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
     * Deletes one address on the server. On status 1 it clears SELECTED_ADDR_ID, dismisses its
     * dialog and calls getAddressList, which opens its own dialog and reloads the list.
     */
    public static void removeAddress(String action, String address_id, Activity activity) {
        if (ActivityUtils.isConnected()) {
            pd = new ProgressDialog(activity);
            pd.setMessage("Please wait");
            pd.show();
            ApiInterface apiService = ApiClient.getClient().create(ApiInterface.class);
            Call<BaseModel> call = apiService.removeAddress(action,address_id);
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

                        // Cleared on every successful removal, whichever address was removed.
                        GlobalApplicationClass.SELECTED_ADDR_ID= "";

                        // Must come before getAddressList, because that call replaces the static
                        // pd; dismissing afterwards would close the new dialog and leave this one
                        // showing.
                        pd.dismiss();

                        getAddressList("getUserAddress",""+GlobalApplicationClass.LOGIN_RESPONSE.getUserId(),activity);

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
     * Instance method, unlike the other two requests. It only toasts the server's message or error
     * and does not reload the list.
     */
    public void setDefaultAddress(String action, String address_id, String user_id, Activity activity) {
        if (ActivityUtils.isConnected()) {
            pd = new ProgressDialog(activity);
            pd.setMessage("Please wait");
            pd.show();
            ApiInterface apiService = ApiClient.getClient().create(ApiInterface.class);
            // The API takes user_id before address_id, the reverse of this method's parameter
            // order.
            Call<BaseModel> call = apiService.setDefaultAddress(action,user_id,address_id);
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
                        Toast.makeText(activity, ""+data.getMsg(), Toast.LENGTH_SHORT).show();
                        pd.dismiss();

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
