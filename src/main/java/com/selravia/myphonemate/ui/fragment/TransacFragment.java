/*
 * Loads the logged-in user's transaction history into a RecyclerView. The user id comes from
 * GlobalApplicationClass.LOGIN_RESPONSE, and the static activity field, reset from getActivity()
 * in onCreateView, is the context for the adapter, dialog and toasts. onActivityCreated attaches
 * the adapter to transactionDataArrayList and calls getTransactions, whose callback swaps the list
 * contents and notifies the adapter. The call and dialog are stored in fields so that onDestroy
 * can cancel the request and dismiss the dialog.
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
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.selravia.myphonemate.API.ApiClient;
import com.selravia.myphonemate.API.ApiInterface;
import com.selravia.myphonemate.R;
import com.selravia.myphonemate.app.GlobalApplicationClass;
import com.selravia.myphonemate.model.TransactionData;
import com.selravia.myphonemate.model.TransactionResponse;
import com.selravia.myphonemate.ui.adapter.TransAdapter;
import com.selravia.myphonemate.util.ActivityUtils;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class TransacFragment extends Fragment {
    /**
     * Static, so it is shared by every TransacFragment; newInstance and onCreateView both write
     * it.
     */
    public static Activity activity;
    @BindView(R.id.recycler_trans_items)
    RecyclerView recycler_trans_items;
    TransAdapter transAdapter;
    /**
     * Given to the adapter once and afterwards refilled in place, never reassigned.
     */
    ArrayList<TransactionData> transactionDataArrayList = new ArrayList<>();
    ProgressDialog pd;
    /**
     * Only the latest request is kept, which is the one onDestroy cancels.
     */
    Call<TransactionResponse> call;

    /**
     * The activity goes into a static field, which onCreateView sets again from the fragment's
     * own activity. The argument bundle stays empty.
     */
    public static TransacFragment newInstance(Activity activitys) {
        activity = activitys;
        Bundle args = new Bundle();
        TransacFragment fragment = new TransacFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        ViewGroup rootView = (ViewGroup) inflater.inflate(R.layout.frag_transaction, container, false);
        ButterKnife.bind(this, rootView);
        // Must run before onActivityCreated, which builds the adapter and layout manager with this
        // value.
        activity = getActivity();
        return rootView;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        transAdapter = new TransAdapter(activity, transactionDataArrayList);
        RecyclerView.LayoutManager msLayoutManager = new LinearLayoutManager(activity);
        recycler_trans_items.setLayoutManager(msLayoutManager);
        recycler_trans_items.setAdapter(transAdapter);
        // LOGIN_RESPONSE must already be set here. The id is sent in string form, so an id of 42
        // is sent as "42".
        getTransactions("userTransectionHistory", "" + GlobalApplicationClass.LOGIN_RESPONSE.getUserId());

    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancelling makes onFailure run with isCanceled() true, and that path returns without a
        // toast.
        if (call != null) call.cancel();
        if (pd != null) pd.dismiss();
        // Clears the static field only if it is still this fragment's activity and that activity
        // is finishing.
        if (activity == getActivity() && activity.isFinishing()) activity = null;
    }

    public void getTransactions(String action, String user_id) {
        // When offline, this shows only a toast. Otherwise it replaces pd and call with new
        // objects and enqueues the request.
        if (ActivityUtils.isConnected()) {

            pd = new ProgressDialog(activity);
            pd.setMessage("Please wait");
            pd.show();
            ApiInterface apiService =
                    ApiClient.getClient().create(ApiInterface.class);
            call = apiService.getTransactionHistory(action, user_id);
            call.enqueue(new Callback<TransactionResponse>() {
                @Override
                public void onResponse(Call<TransactionResponse> call, Response<TransactionResponse> response) {
                    TransactionResponse data = response.body();
                    if (data == null) {
                        // A null body is handled as a failure. A 401, for example, becomes "HTTP
                        // 401", which is logged, followed by a toast and pd being dismissed.
                        onFailure(call, new Exception("HTTP " + response.code()));
                        return;
                    }
                    if (data.getStatus() == 1) {
                        Log.e("test", "registration response : OTP:" + data.getMsg());
                        // With status 1, the list is replaced even when empty, so an empty result
                        // clears the screen and shows no toast.
                        transactionDataArrayList.clear();
                        transactionDataArrayList.addAll(data.getData());
                        transAdapter.notifyDataSetChanged();
                    } else {
                        // Any other status shows the server's error text, and a null message
                        // appears as "null".
                        Toast.makeText(activity, "" + data.getErrormsg(), Toast.LENGTH_SHORT).show();
                    }

                    pd.dismiss();

                }

                @Override
                public void onFailure(Call<TransactionResponse> call, Throwable t) {
                    // A call cancelled by onDestroy returns at once, since pd has already been
                    // dismissed there.
                    if (call.isCanceled()) return;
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
