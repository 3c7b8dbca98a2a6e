/*
 * Stand-in for the Freshchat SDK (customer chat service), which no registry serves: one
 * process-wide instance keeps the config and the user set on it; showConversations(..) opens
 * ConversationsActivity, a plain screen that shows that user. No chat server is contacted.
 */
package com.freshchat.consumer.sdk;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

public class Freshchat {
    private static Freshchat instance;

    private FreshchatConfig config;
    private FreshchatUser user = new FreshchatUser();

    private Freshchat() {
    }

    public static synchronized Freshchat getInstance(Context context) {
        if (instance == null) {
            instance = new Freshchat();
        }
        return instance;
    }

    public void init(FreshchatConfig config) {
        this.config = config;
    }

    /** Returns the current user; the app edits it and passes it back to setUser(..). */
    public FreshchatUser getUser() {
        return user;
    }

    public void setUser(FreshchatUser user) {
        this.user = user != null ? user : new FreshchatUser();
    }

    public static void showConversations(Context context) {
        Intent intent = new Intent(context, ConversationsActivity.class);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
