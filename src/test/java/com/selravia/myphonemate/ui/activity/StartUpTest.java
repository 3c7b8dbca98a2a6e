/*
 * Checks where the splash screen leads. It opens login when no login is saved, opens nothing when
 * the user backs out during the wait, and loads Home when a login is saved. Every test starts the
 * backend first. StartApp reuses launch to open the app the same way the launcher does.
 */
package com.selravia.myphonemate.ui.activity;

import android.content.Context;
import android.content.Intent;

import com.selravia.myphonemate.TestHost;
import com.selravia.myphonemate.app.GlobalApplicationClass;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class StartUpTest {
    @Before
    public void setUp() {
        TestHost.startBackend();
    }

    /** Opens the screen the launcher opens, as the manifest names it. */
    public static SplashActivity launch() {
        Context context = RuntimeEnvironment.getApplication();
        // getLaunchIntentForPackage resolves the launcher entry from the manifest. The assertion
        // fails if any activity other than SplashActivity is the launcher entry.
        Intent launcher = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        assertEquals(SplashActivity.class.getName(), launcher.getComponent().getClassName());
        // setup() takes the activity through create, start and resume, so the splash wait is
        // already running when it returns.
        return Robolectric.buildActivity(SplashActivity.class, launcher).setup().get();
    }

    @Test
    public void withoutSavedLoginOpensLogin() {
        SplashActivity splash = launch();
        // The next activity is looked up only after TestHost.afterSplash returns; after that, the
        // splash must be finishing.
        TestHost.afterSplash();
        TestHost.next(splash, LogiActivity.class);
        assertTrue(splash.isFinishing());
    }

    @Test
    public void backDuringTheWaitOpensNothing() {
        // This screen is built without the launcher intent and is then backed out of and destroyed
        // before the wait ends.
        ActivityController<SplashActivity> splash = Robolectric.buildActivity(SplashActivity.class).setup();
        splash.get().onBackPressed();
        splash.pause().stop().destroy();
        TestHost.afterSplash();
        // Passes only if no activity was started from the destroyed splash, even after afterSplash
        // has run.
        assertNull(shadowOf(splash.get()).getNextStartedActivity());
    }

    @Test
    public void withSavedLoginOpensHome() throws Exception {
        TestHost.loggedInHome(TestHost.PHONE);
        // The saved login must belong to the account that loggedInHome signed in with.
        assertEquals("9876543210", GlobalApplicationClass.LOGIN_RESPONSE.getData().getPhoneNo());
    }
}
