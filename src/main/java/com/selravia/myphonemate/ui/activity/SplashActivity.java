/*
 * Shows the splash layout for 3000 ms, then loads the saved login into
 * GlobalApplicationClass.LOGIN_RESPONSE. It opens HomeActivity if a login was found and
 * LogiActivity if the result is null. onDestroy cancels the pending navigation if the screen is
 * closed first.
 */
package com.selravia.myphonemate.ui.activity;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;

import com.selravia.myphonemate.R;
import com.selravia.myphonemate.app.GlobalApplicationClass;
import com.selravia.myphonemate.util.ActivityUtils;
import com.selravia.myphonemate.util.SharedPrefrences;

public class SplashActivity extends BaseActivity {
    /**
     * Static reference to the most recently created splash instance.
     */
    public static  Activity ACTIVITY;
    private Handler handler;
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_splash);
        ACTIVITY=this;
        handler=new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                GlobalApplicationClass.LOGIN_RESPONSE= SharedPrefrences.getLoginData(SplashActivity.this);
                if (GlobalApplicationClass.LOGIN_RESPONSE!=null)
                {
                    ActivityUtils.ChangeActivity(SplashActivity.this,HomeActivity.class);
                }
                else
                {
                    ActivityUtils.ChangeActivity(SplashActivity.this,LogiActivity.class);
                }
            }
        },3000);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The null token removes every callback and message posted to this handler, including the
        // delayed navigation runnable.
        handler.removeCallbacksAndMessages(null);
    }
}
