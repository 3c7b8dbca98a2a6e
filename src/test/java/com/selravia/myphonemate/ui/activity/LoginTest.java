/*
 * Reaches the login screen from the splash screen on a fresh backend, and checks that an
 * unregistered number is sent to the registration choice with a toast.
 */
package com.selravia.myphonemate.ui.activity;

import com.selravia.myphonemate.TestHost;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class LoginTest {
    private LogiActivity login;

    @Before
    public void setUp() {
        TestHost.startBackend();
        SplashActivity splash = StartUpTest.launch();
        TestHost.afterSplash();
        // The login screen is the one the splash screen starts, so launch() and afterSplash() must
        // run first.
        login = TestHost.next(splash, LogiActivity.class);
    }

    @Test
    public void unknownNumberIsSentToRegister() {
        login.ed_phone_no.setText("9000000001");
        login.tv_next_button.performClick();
        TestHost.next(login, RegisterOption.class);
        assertEquals("Entered number is not registered with us", ShadowToast.getTextOfLatestToast());
    }
}
