/*
 * Drives the launch, login, OTP and Home screens in that order and waits through TestHost before
 * touching each new screen. It saves a PNG of each window through screenshot. The code typed into
 * the OTP boxes is read back from TestHost for the same phone number that was entered on the login
 * screen, so these two values must match.
 */
package com.selravia.myphonemate.ui.activity;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.widget.EditText;

import com.selravia.myphonemate.TestHost;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

/**
 * The start command (see README): runs the app as its host does. Robolectric launches SplashActivity
 * against the backend stand-in on loopback, signs in as a user a person would, and saves a
 * screenshot of each screen it reaches under target/screens/.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartApp {
    @Test
    public void run() throws Exception {
        TestHost.startBackend();
        SplashActivity splash = StartUpTest.launch();
        screenshot(splash, "1-splash");
        TestHost.afterSplash();
        LogiActivity login = TestHost.next(splash, LogiActivity.class);
        login.ed_phone_no.setText(TestHost.PHONE);
        screenshot(login, "2-login");
        login.tv_next_button.performClick();
        OTPVerifyActivity otp = TestHost.next(login, OTPVerifyActivity.class);
        // The OTP only exists after the login click has reached the backend. Reading it earlier
        // would return null, and the substring calls below would then throw.
        TestHost.idleUntil(() -> TestHost.lastOtp(TestHost.PHONE) != null);
        String code = TestHost.lastOtp(TestHost.PHONE);
        // The four OTP boxes are static fields of OTPVerifyActivity, so they are read through the
        // class rather than through the otp instance.
        EditText[] boxes = {OTPVerifyActivity.ed_otp_1, OTPVerifyActivity.ed_otp_2, OTPVerifyActivity.ed_otp_3, OTPVerifyActivity.ed_otp_4};
        for (int i = 0; i < 4; i++) {
            // Each box takes one character of the code, in order; for example, "4821" fills the
            // boxes with "4", "8", "2" and "1". The code must therefore be at least four
            // characters long.
            boxes[i].setText(code.substring(i, i + 1));
        }
        screenshot(otp, "3-otp");
        otp.tv_verify_button.performClick();
        HomeActivity home = TestHost.next(otp, HomeActivity.class);
        // The Home screenshot waits until the seller list has an adapter with at least one item,
        // so the image shows loaded content and not an empty list.
        TestHost.idleUntil(() -> home.recycler_seller_items.getAdapter() != null && home.recycler_seller_items.getAdapter().getItemCount() > 0);
        screenshot(home, "4-home");
    }

    static void screenshot(Activity activity, String name) throws Exception {
        View decor = activity.getWindow().getDecorView();
        // The bitmap takes the decor view's current size, so the window must already be laid out;
        // Bitmap.createBitmap throws on a zero width or height.
        Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        File out = new File("target/screens/" + name + ".png");
        // mkdirs creates target/screens when it is missing. A file with the same name is
        // overwritten on each run.
        out.getParentFile().mkdirs();
        try (FileOutputStream stream = new FileOutputStream(out)) {
            // PNG is lossless, so the quality value of 100 has no effect on the output.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
        }
        System.out.println("screen: " + out.getAbsolutePath());
    }
}
