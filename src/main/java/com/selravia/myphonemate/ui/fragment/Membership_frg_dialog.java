/*
 * A dialog inviting the user to join membership. The join control opens MemberShipActivity and
 * then fires the close control's handler. Joining and closing therefore both pop the back stack
 * and store "yes" as the first-time flag. Like MembershipFragment, it keeps its host in a static
 * Activity field: newInstance sets it, onCreateView replaces it and onDestroy may clear it.
 */
package com.selravia.myphonemate.ui.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.selravia.myphonemate.R;
import com.selravia.myphonemate.ui.activity.MemberShipActivity;
import com.selravia.myphonemate.util.ActivityUtils;
import com.selravia.myphonemate.util.SharedPrefrences;

public class Membership_frg_dialog extends DialogFragment {

    /**
     * Shared by all instances; the click handlers and the saved preference use it.
     */
    public static Activity activity;
    @BindView(R.id.tv_close_dialog)
    TextView tv_close_dialog;
    @BindView(R.id.ll_join_now)
    LinearLayout ll_join_now;

    public static Membership_frg_dialog newInstance(Activity activitys) {
        activity = activitys;
        Bundle args = new Bundle();
        Membership_frg_dialog fragment = new Membership_frg_dialog();
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        ViewGroup rootView = (ViewGroup) inflater.inflate(R.layout.membership_dialog, container, false);
        ButterKnife.bind(this, rootView);
        activity = getActivity();
        return rootView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        ll_join_now.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ActivityUtils.ChangeActivityWIthoutFinish(activity, MemberShipActivity.class);
                // callOnClick runs the close listener set below, which works because both
                // listeners are set here before any click can arrive.
                tv_close_dialog.callOnClick();
            }
        });
        tv_close_dialog.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Pops the top back-stack entry instead of calling dismiss(), so the dialog closes
                // only when that entry is the one that added it.
                getFragmentManager().popBackStack();
                // Saved after joining as well as after closing, since the join handler routes
                // through this listener.
                SharedPrefrences.saveIsFirstTime(activity, "yes");

            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Same guard as MembershipFragment: the static is cleared only when it is this dialog's
        // own finishing host.
        if (activity == getActivity() && activity.isFinishing()) activity = null;
    }
}
