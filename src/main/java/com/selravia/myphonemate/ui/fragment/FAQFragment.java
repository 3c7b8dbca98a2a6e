/*
 * Loads FAQ categories from the server and shows their names as the top level of an expandable
 * list through ParentLevelAdapter. The full response is kept in the static FAQ_RESPONSE, where it
 * outlives this fragment instance. The pending request is held in a field so onDestroy can cancel
 * it, and onFailure returns early for a cancelled call, so no toast appears for a fragment that is
 * gone.
 */
package com.selravia.myphonemate.ui.fragment;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.selravia.myphonemate.API.ApiClient;
import com.selravia.myphonemate.API.ApiInterface;
import com.selravia.myphonemate.R;
import com.selravia.myphonemate.model.FaqResponse;
import com.selravia.myphonemate.ui.adapter.ExpandableListAdapter;
import com.selravia.myphonemate.ui.adapter.ParentLevelAdapter;
import com.selravia.myphonemate.util.ActivityUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class FAQFragment extends Fragment {
    /**
     * Starts as an empty FaqResponse and is replaced by each successful fetch; only the category
     * names are read from it here.
     */
    public static FaqResponse FAQ_RESPONSE = new FaqResponse();

    public static Activity activity;

    @BindView(R.id.lvExp)
    ExpandableListView expListView;

    ExpandableListAdapter listAdapter;
    HashMap<String, List<String>> listDataChild;
    ArrayList<String> listDataHeader = new ArrayList<>();

    ProgressDialog pd;
    /**
     * Kept so onDestroy can cancel a request still in flight.
     */
    Call<FaqResponse> call;

    ParentLevelAdapter parentLevelAdapter;

    public static FAQFragment newInstance(Activity activitys) {
        activity = activitys;
        Bundle args = new Bundle();
        FAQFragment fragment = new FAQFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        ViewGroup rootView = (ViewGroup) inflater.inflate(R.layout.frag_faq, container, false);
        ButterKnife.bind(this, rootView);
        // Replaces the Activity given to newInstance with the one actually hosting this view.
        activity = getActivity();

        return rootView;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        getFAQs("getFAQs");


    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancelling makes Retrofit call onFailure with isCanceled true, which the callback skips;
        // the dialog is dismissed on the next line instead.
        if (call != null) call.cancel();
        if (pd != null) pd.dismiss();
        // Clears the shared Activity only when it belongs to this fragment and is finishing.
        if (activity == getActivity() && activity.isFinishing()) activity = null;
    }

    /**
     * Replaces the header list and child map with fresh objects, copies the given headers and
     * notifies parentLevelAdapter, which is null until getFAQs has succeeded once.
     */
    private void prepareListData(ArrayList<String> itemHeader) {
        listDataHeader = new ArrayList<>();
        listDataChild = new HashMap<>();

        listDataHeader.addAll(itemHeader);

        parentLevelAdapter.notifyDataSetChanged();
    }


    public void getFAQs(String action) {
        if (ActivityUtils.isConnected()) {
            pd = new ProgressDialog(activity);
            pd.setMessage("Please wait");
            pd.show();
            ApiInterface apiService = ApiClient.getClient().create(ApiInterface.class);
            call = apiService.getFaqs(action);
            call.enqueue(new Callback<FaqResponse>() {
                @Override
                public void onResponse(Call<FaqResponse> call, Response<FaqResponse> response) {
                    FaqResponse data = response.body();
                    if (data == null) {
                        onFailure(call, new Exception("HTTP " + response.code()));
                        return;
                    }
                    if (data.getStatus()==1) {
                        Log.e("test", "registration response : OTP:" + data.getMsg());
                        FAQ_RESPONSE = data;

                        ArrayList<String> itemHeader = new ArrayList<>();
                        // One header per category, in server order. For example, categories
                        // General and Billing give the headers General and Billing.
                        for (int i = 0; i < data.getData().size(); i++) {
                            itemHeader.add(data.getData().get(i).getCategoryName());
                        }

                        // A new adapter is built and set on each successful response rather than
                        // updating an existing one.
                        parentLevelAdapter = new ParentLevelAdapter(activity, itemHeader);
                        expListView.setAdapter(parentLevelAdapter);

                    } else {
                        Toast.makeText(activity, "" + data.getErrormsg(), Toast.LENGTH_SHORT).show();
                    }
                    pd.dismiss();
                }

                @Override
                public void onFailure(Call<FaqResponse> call, Throwable t) {
                    // A cancelled call comes only from onDestroy, which has already dismissed the
                    // dialog, so this returns before touching the dialog or showing a toast.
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
