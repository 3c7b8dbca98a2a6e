/*
 * Shows the logged-in user's membership status, fetched with Retrofit once the host activity is
 * created. The fetch fills the four bound text views with either the membership end date or the
 * server's error text. Views are bound in onCreateView, so getMemberShip must not run before that.
 * The progress dialog and the in-flight call sit in fields so that onDestroy can cancel the call
 * and dismiss the dialog. The membership button opens MemberShipActivity and stays visible unless
 * the status check succeeds.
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
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.selravia.myphonemate.API.ApiClient;
import com.selravia.myphonemate.API.ApiInterface;
import com.selravia.myphonemate.R;
import com.selravia.myphonemate.app.GlobalApplicationClass;
import com.selravia.myphonemate.model.MemberShipResponse;
import com.selravia.myphonemate.ui.activity.MemberShipActivity;
import com.selravia.myphonemate.util.ActivityUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MembershipFragment extends Fragment {

    /**
     * Static, so every instance shares the Activity from the latest newInstance call or
     * onCreateView; the progress dialog, toasts and navigation all use it.
     */
    public static Activity activity;
    ProgressDialog pd;
    Call<MemberShipResponse> call;
    @BindView(R.id.tv_member_msg)
    TextView tv_member_msg;
    @BindView(R.id.tv_member_expires)
    TextView tv_member_expires;
    @BindView(R.id.tv_expiry_date)
    TextView tv_expiry_date;
    @BindView(R.id.tv_member_button)
    TextView tv_member_button;

    /**
     * The Bundle stays empty, so the fragment carries no arguments; only the static activity is
     * set, before any view exists.
     */
    public static MembershipFragment newInstance(Activity activitys) {
        activity = activitys;
        Bundle args = new Bundle();
        MembershipFragment fragment = new MembershipFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        ViewGroup rootView = (ViewGroup) inflater.inflate(R.layout.frag_membership, container, false);
        // Binding must come before onActivityCreated, which touches the TextViews; the returned
        // Unbinder is not kept.
        ButterKnife.bind(this, rootView);
        // Overwrites whatever newInstance stored with the activity actually hosting this fragment.
        activity = getActivity();
        return rootView;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Concatenating with "" turns the user id into a String. The request is sent each time
        // onActivityCreated runs, including after the fragment is recreated.
        getMemberShip("getUserMembershipInfo", "" + GlobalApplicationClass.LOGIN_RESPONSE.getUserId());


        tv_member_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ActivityUtils.ChangeActivityWIthoutFinish(activity, MemberShipActivity.class);
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancelling makes Retrofit call onFailure with isCanceled() true, which returns early, so
        // no toast or view update follows teardown.
        if (call != null) call.cancel();
        if (pd != null) pd.dismiss();
        // Clears the shared static only when it still points at this fragment's own finishing
        // host, so an activity set by a newer instance is kept.
        if (activity == getActivity() && activity.isFinishing()) activity = null;
    }

    public void getMemberShip(String action, String user_id) {
        // When offline, only a toast is shown: no dialog and no request.
        if (ActivityUtils.isConnected()) {
            pd = new ProgressDialog(activity);
            pd.setMessage("Please wait");
            pd.show();
            ApiInterface apiService = ApiClient.getClient().create(ApiInterface.class);
            // Kept in the field so onDestroy can cancel it.
            call = apiService.getMemberShip(action, user_id);
            call.enqueue(new Callback<MemberShipResponse>() {
                @Override
                public void onResponse(Call<MemberShipResponse> call, Response<MemberShipResponse> response) {
                    MemberShipResponse data = response.body();
                    // Retrofit gives a null body for non-2xx responses; routing them to onFailure
                    // reuses its toast and dialog dismissal.
                    if (data == null) {
                        onFailure(call, new Exception("HTTP " + response.code()));
                        return;
                    }
                    // Status 1 shows the formatted end date and hides the join button. Any other
                    // value, e.g. 0, puts errormsg in the headline, blanks the other two lines,
                    // shows the button and toasts the same text.
                    if (data.getStatus() == 1) {
                        Log.e("test", "registration response : OTP:" + data.getMsg() + "..." + data.getData().getMembershipEndDate());
                        tv_member_msg.setText("You are a proud Member of");
                        tv_expiry_date.setText(""+ActivityUtils.getMemberShipDate(data.getData().getMembershipEndDate())+"");
                        tv_member_expires.setText("Your Membership Expires on");
                        tv_member_button.setVisibility(View.GONE);
                    } else {
                        tv_member_msg.setText("" + data.getErrormsg());
                        tv_expiry_date.setText("");
                        tv_member_expires.setText("");
                        tv_member_button.setVisibility(View.VISIBLE);
                        Toast.makeText(activity, "" + data.getErrormsg(), Toast.LENGTH_SHORT).show();
                    }
                    // Reached by both branches, so the dialog closes whatever the status.
                    pd.dismiss();
                }

                @Override
                public void onFailure(Call<MemberShipResponse> call, Throwable t) {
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
