/*
 * Application subclass that starts Crashlytics through Fabric and sets up the Freshchat SDK once
 * per process in onCreate, and holds static fields used as process-wide state shared between
 * screens.
 */
package com.selravia.myphonemate.app;

import android.app.Application;

import com.selravia.myphonemate.model.LoginResponse;
import com.crashlytics.android.Crashlytics;
import com.freshchat.consumer.sdk.Freshchat;
import com.freshchat.consumer.sdk.FreshchatConfig;

import io.fabric.sdk.android.Fabric;

public class GlobalApplicationClass extends Application {
    public static String IMG_PATH = "http://shop-images.example/store/public/images/product";
    public static String ADD_IMG_PATH = "http://shop-images.example/store/public/images/advertisement";
    /**
     * Static mutable state lives only as long as the process and returns to these defaults when it
     * restarts; nothing here synchronizes access to these fields.
     */
    public static LoginResponse LOGIN_RESPONSE = new LoginResponse();
    public static LoginResponse LOGIN_RESPONSE_TEMP = new LoginResponse();
    public static String SELECTED_ADDR_ID = "";
    public static String SELECTED_ADDR_ID_IS_DELIVERABLE = "";
    /**
     * Starts at -1 before any value is stored.
     */
    public static int IS_PAYMENT_SELECTED = -1;
    public static String SELECTED_PRO_ID = "";
    public static String SELECTED_SEARCH_STRING = "";

    @Override
    public void onCreate() {
        super.onCreate();
        // Application.onCreate runs before any activity or service of the app is created, so both
        // SDKs are ready before they are used.
        Fabric.with(this, new Crashlytics());

        FreshchatConfig freshchatConfig = new FreshchatConfig("YOUR_FRESHCHAT_APP_ID","YOUR_FRESHCHAT_APP_KEY");
        Freshchat.getInstance(getApplicationContext()).init(freshchatConfig);
    }
}
