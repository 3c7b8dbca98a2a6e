/*
 * Shows a single button that copies the logged-in user's first name, last name and email into the
 * Freshchat user profile and then opens the Freshchat conversations screen, using the Activity
 * stored by newInstance as the context.
 */
package com.selravia.myphonemate.ui.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.selravia.myphonemate.R;
import com.selravia.myphonemate.app.GlobalApplicationClass;
import com.freshchat.consumer.sdk.Freshchat;
import com.freshchat.consumer.sdk.FreshchatUser;

public class ChatFragment extends Fragment {

    /**
     * Set by newInstance and used as the context for every Freshchat call, so newInstance must run
     * before the button is tapped.
     */
    public static Activity activity;

    @BindView(R.id.tv_chat_button)
    TextView tv_chat_button;

    public static ChatFragment newInstance(Activity activitys) {
        activity = activitys;
        Bundle args = new Bundle();
        ChatFragment fragment = new ChatFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        ViewGroup rootView = (ViewGroup) inflater.inflate(R.layout.frag_chat, container, false);
        ButterKnife.bind(this,rootView);
        return rootView;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        tv_chat_button.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                // The profile is read, filled and written back with setUser before
                // showConversations, so the conversation screen opens with the current name and
                // email. Concatenating with "" turns a null field into the text "null" instead of
                // passing null.
                FreshchatUser freshUser = Freshchat.getInstance(activity).getUser();
                freshUser.setFirstName(""+ GlobalApplicationClass.LOGIN_RESPONSE.getData().getName());
                freshUser.setLastName(""+ GlobalApplicationClass.LOGIN_RESPONSE.getData().getLastName());
                freshUser.setEmail(""+ GlobalApplicationClass.LOGIN_RESPONSE.getData().getEmail());

                Freshchat.getInstance(activity).setUser(freshUser);
                Freshchat.showConversations(activity);
            }
        });

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
