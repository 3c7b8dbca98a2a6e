/*
 * Loads a list of offers from the server and shows it in a RecyclerView. newInstance stores the
 * host activity in a static field, which then serves as context for the adapter, layout manager,
 * progress dialog and toasts. onCreateView binds the view, and onActivityCreated attaches the
 * adapter to offerDataArrayList and starts getOffers. The Retrofit callback refills that list in
 * place and notifies the adapter. The pending call and the dialog are kept in fields so that
 * onDestroy can cancel and dismiss them.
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
import com.selravia.myphonemate.model.OfferData;
import com.selravia.myphonemate.model.OfferResponse;
import com.selravia.myphonemate.ui.adapter.OffersAdapter;
import com.selravia.myphonemate.util.ActivityUtils;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class OfferFragment extends Fragment {
    /**
     * Static, so one value serves every OfferFragment and each newInstance call overwrites it.
     */
    public static Activity activity;
    @BindView(R.id.recycler_offer_items)
    RecyclerView recycler_offer_items;
    /**
     * Handed to the adapter once and afterwards only cleared and refilled, never reassigned.
     */
    ArrayList<OfferData> offerDataArrayList = new ArrayList<>();
    ProgressDialog pd;
    /**
     * Holds only the latest request from getOffers, so onDestroy can cancel it.
     */
    Call<OfferResponse> call;
    OffersAdapter offersAdapter;

    /**
     * The argument bundle stays empty; the only state set here is the static activity.
     */
    public static OfferFragment newInstance(Activity activitys) {
        activity = activitys;
        Bundle args = new Bundle();
        OfferFragment fragment = new OfferFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        ViewGroup rootView = (ViewGroup) inflater.inflate(R.layout.frag_offer, container, false);
        // Fills recycler_offer_items through OfferFragment_ViewBinding. This must happen before
        // onActivityCreated uses the field.
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        offersAdapter = new OffersAdapter(activity, offerDataArrayList);
        RecyclerView.LayoutManager msLayoutManager = new LinearLayoutManager(activity);
        recycler_offer_items.setLayoutManager(msLayoutManager);
        recycler_offer_items.setAdapter(offersAdapter);
        // Runs on every onActivityCreated, so a recreated view fetches the offers again.
        getOffers("promocodeList");

    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // In Retrofit, cancelling makes onFailure run with isCanceled() true, and that path
        // returns at once.
        if (call != null) call.cancel();
        if (pd != null) pd.dismiss();
        // Clears the static field only if it still points to this fragment's activity and that
        // activity is finishing. An activity stored by a later newInstance is left alone.
        if (activity == getActivity() && activity.isFinishing()) activity = null;
    }

    /**
     * When offline, this only shows a toast, with no dialog and no request. Each online call
     * replaces pd and call with new objects.
     */
    public void getOffers(String action) {
        if (ActivityUtils.isConnected()) {

            pd = new ProgressDialog(activity);
            pd.setMessage("Please wait");
            pd.show();
            ApiInterface apiService =
                    ApiClient.getClient().create(ApiInterface.class);
            call = apiService.getOffers(action);
            call.enqueue(new Callback<OfferResponse>() {
                @Override
                public void onResponse(Call<OfferResponse> call, Response<OfferResponse> response) {
                    OfferResponse data = response.body();
                    if (data == null) {
                        // A null body is treated as a failure. For example, a 500 response becomes
                        // an Exception "HTTP 500", and since the call is not cancelled, onFailure
                        // logs it, shows a toast and dismisses pd.
                        onFailure(call, new Exception("HTTP " + response.code()));
                        return;
                    }
                    // Status 1 is the success branch. Any other status shows the server's error
                    // text, and the "" + turns a null message into the text "null".
                    if (data.getStatus() == 1) {
                        Log.e("test", "registration response : OTP:" + data.getMsg());

                        // An empty result keeps the rows already shown and only shows a toast.
                        if (data.getData().size() > 0) {
                            offerDataArrayList.clear();
                            offerDataArrayList.addAll(data.getData());
                            offersAdapter.notifyDataSetChanged();
                        } else {
                            Toast.makeText(activity, "No offers avaialable", Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        Toast.makeText(activity, "" + data.getErrormsg(), Toast.LENGTH_SHORT).show();
                    }

                    pd.dismiss();

                }

                @Override
                public void onFailure(Call<OfferResponse> call, Throwable t) {
                    // A call cancelled by onDestroy leaves quietly, because onDestroy has already
                    // dismissed pd.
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
