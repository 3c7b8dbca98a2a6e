/*
 * Stand-in for the Freshchat SDK (customer chat service), which no registry serves: the
 * conversation screen, built in code, showing the user set on Freshchat (name and email).
 * Needs a manifest entry: <activity android:name="com.freshchat.consumer.sdk.ConversationsActivity" />
 */
package com.freshchat.consumer.sdk;

import android.app.Activity;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.TextView;

public class ConversationsActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("Chat");
        FreshchatUser user = Freshchat.getInstance(this).getUser();
        TextView userView = new TextView(this);
        userView.setGravity(Gravity.CENTER);
        userView.setTextSize(18);
        int pad = (int) (16 * getResources().getDisplayMetrics().density);
        userView.setPadding(pad, pad, pad, pad);
        userView.setText("Chat with support\n\n"
                + join(user.getFirstName(), user.getLastName()) + "\n"
                + (user.getEmail() == null ? "" : user.getEmail()));
        setContentView(userView);
    }

    private static String join(String first, String last) {
        StringBuilder sb = new StringBuilder();
        if (first != null) {
            sb.append(first);
        }
        if (last != null) {
            if (sb.length() > 0) {
                sb.append(' ');
            }
            sb.append(last);
        }
        return sb.toString();
    }
}
