package com.selravia.myphonemate.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.selravia.myphonemate.API.ApiClient;
import com.selravia.myphonemate.API.ApiInterface;
import com.selravia.myphonemate.TestHost;
import com.selravia.myphonemate.app.GlobalApplicationClass;
import com.selravia.myphonemate.model.LoginResponse;
import com.selravia.myphonemate.util.SharedPrefrences;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class StartUpTest {
    @Before
    public void setUp() {
        TestHost.startBackend();
    }

    /** Opens the screen the launcher opens, as the manifest names it. */
    public static SplashActivity launch() {
        Context context = RuntimeEnvironment.getApplication();
        Intent launcher = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        assertEquals(SplashActivity.class.getName(), launcher.getComponent().getClassName());
        return Robolectric.buildActivity(SplashActivity.class, launcher).setup().get();
    }

    @Test
    public void withoutSavedLoginOpensLogin() {
        SplashActivity splash = launch();
        TestHost.afterSplash();
        TestHost.next(splash, LogiActivity.class);
        assertTrue(splash.isFinishing());
    }

    @Test
    public void withSavedLoginOpensHome() throws Exception {
        Activity any = Robolectric.buildActivity(Activity.class).get();
        LoginResponse login = ApiClient.getClient().create(ApiInterface.class)
                .login(ApiClient.LOGIN_ACTION, TestHost.PHONE, "").execute().body();
        SharedPrefrences.saveLoginData(any, login);
        SplashActivity splash = launch();
        TestHost.afterSplash();
        TestHost.next(splash, HomeActivity.class);
        assertEquals(login.getUserId(), GlobalApplicationClass.LOGIN_RESPONSE.getUserId());
    }
}
