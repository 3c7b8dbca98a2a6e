/*
 * Robolectric tests for signing in and registering, each started from a fresh app launch through
 * the splash screen. A known number (TestHost.PHONE) leads from login to the OTP screen; NEW_PHONE
 * leads to the register choice, one of two forms, and then OTP. Helpers at the end chain these
 * steps and wait for the "Sent OTP" toast. The OTP boxes are static fields of OTPVerifyActivity,
 * so fill and boxes act on the latest screen without a reference. TestHost.lastOtp reads the code
 * the backend issued. The saved login data decides whether the next launch opens Home or Login.
 */
package com.selravia.myphonemate.ui.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.support.design.widget.NavigationView;
import android.widget.EditText;
import android.widget.TextView;

import com.selravia.myphonemate.API.ApiClient;
import com.selravia.myphonemate.API.ApiInterface;
import com.selravia.myphonemate.R;
import com.selravia.myphonemate.TestHost;
import com.selravia.myphonemate.model.LoginData;
import com.selravia.myphonemate.receiver.MySMSBroadCastReceiver;
import com.selravia.myphonemate.util.SharedPrefrences;

import okhttp3.OkHttpClient;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The sign-in and registration jobs, run from the app's start against the stand-in. */
@RunWith(RobolectricTestRunner.class)
public class SignInJobsTest {
    /**
     * A number the backend does not know at the start, so login sends it to registration. After
     * registering, verifyNewUser checks that the server knows it.
     */
    private static final String NEW_PHONE = "9000000001";

    @Before
    public void setUp() {
        TestHost.startBackend();
    }

    @Test
    public void loginRefusesEmptyOrShortNumber() {
        LogiActivity login = login();
        login.tv_next_button.performClick();
        // An empty field and a five-digit number each set an error on the field, and neither may
        // start a screen.
        assertEquals("Please enter value", String.valueOf(login.ed_phone_no.getError()));
        login.ed_phone_no.setText("98765");
        login.tv_next_button.performClick();
        assertEquals("Phone number must be 10 digit long", String.valueOf(login.ed_phone_no.getError()));
        assertNothingStarted(login);
    }

    /** Unreachable: the stand-in is down, so the login call fails. */
    @Test
    public void loginWithoutServerStaysOnLogin() {
        LogiActivity login = login();
        login.ed_phone_no.setText(TestHost.PHONE);
        // The backend stops after the number is typed and before the tap. The failure arrives
        // asynchronously, so the test idles until its toast appears.
        TestHost.stopBackend();
        login.tv_next_button.performClick();
        TestHost.idleUntil(() -> "No Internet Please check your internet".equals(ShadowToast.getTextOfLatestToast()));
        assertNothingStarted(login);
    }

    @Test
    public void termsAndPrivacyOpenFromLoginAndBothForms() {
        LogiActivity login = login();
        login.tv_term_cond.performClick();
        assertPage(TestHost.next(login, CMSPagesContent.class), "Terms & Conditions", "Orders are shipped within 3 working days.");
        login.tv_privacy.performClick();
        assertPage(TestHost.next(login, CMSPagesContent.class), "Privacy Policy", "We keep your phone number");
        // The register choice screen stays open and is used twice: once for the individual form,
        // then for the business form. Each form's terms link opens the same Terms page.
        RegisterOption option = registerOption(login);
        option.ll_individual.performClick();
        option.tv_cont_button.performClick();
        RegisterAsIndividual individual = TestHost.next(option, RegisterAsIndividual.class);
        individual.tv_terms.performClick();
        assertPage(TestHost.next(individual, CMSPagesContent.class), "Terms & Conditions", "Orders are shipped");
        option.ll_business.performClick();
        option.tv_cont_button.performClick();
        RegisterAsBusiness business = TestHost.next(option, RegisterAsBusiness.class);
        business.tv_terms.performClick();
        assertPage(TestHost.next(business, CMSPagesContent.class), "Terms & Conditions", "Orders are shipped");
    }

    @Test
    public void otpLogsInAndTheNextStartOpensHome() {
        OTPVerifyActivity otp = otpScreen(TestHost.PHONE);
        assertEquals(TestHost.PHONE, otp.tv_phone_no.getText().toString());
        String code = TestHost.lastOtp(TestHost.PHONE);
        // Three digits leave the fourth box empty, which only toasts. The wrong code is chosen to
        // differ from the real one: 1111, or 2222 when the real code is 1111.
        fill(code.substring(0, 3));
        otp.tv_verify_button.performClick();
        assertEquals("Please fill all the OTP fields", ShadowToast.getTextOfLatestToast());
        fill(code.equals("1111") ? "2222" : "1111");
        otp.tv_verify_button.performClick();
        assertEquals("Please check entered OTP is wrong.", ShadowToast.getTextOfLatestToast());
        fill(code);
        otp.tv_verify_button.performClick();
        HomeActivity home = TestHost.next(otp, HomeActivity.class);
        assertEquals("You are successfully logged in", ShadowToast.getTextOfLatestToast());
        // A correct code saves the login data. A second launch of the app then goes from the
        // splash screen straight to Home.
        assertEquals(TestHost.PHONE, SharedPrefrences.getLoginData(home).getData().getPhoneNo());
        SplashActivity splash = StartUpTest.launch();
        TestHost.afterSplash();
        TestHost.next(splash, HomeActivity.class);
    }

    @Test
    public void resendAndChangeNumberSendTheCodeAgain() {
        OTPVerifyActivity otp = otpScreen(TestHost.PHONE);
        String code = TestHost.lastOtp(TestHost.PHONE);
        // session_id is static on OTPVerifyActivity. A resend replaces it, so the test waits for
        // the value to change rather than for a fixed time.
        String session = OTPVerifyActivity.session_id;
        otp.tv_resend.performClick();
        TestHost.idleUntil(() -> !session.equals(OTPVerifyActivity.session_id));
        assertEquals("Sent OTP on given number", ShadowToast.getTextOfLatestToast());
        otp.tv_change_no.performClick();
        assertEquals(TestHost.PHONE, otp.ed_phone_no.getText().toString());
        otp.ed_phone_no.setText("9123456780");
        // Confirming a changed number sends a code to that number. The test waits until the
        // backend's last code for the new number equals the earlier code, then checks that the
        // screen shows the new number.
        otp.tv_confirm_no.performClick();
        TestHost.idleUntil(() -> code.equals(TestHost.lastOtp("9123456780")));
        assertEquals("9123456780", otp.tv_phone_no.getText().toString());
    }

    /** The OTP service refusing to send (a number it can't take) and refusing to verify (a session it no longer knows). */
    @Test
    public void otpServiceFailuresAreShownAndDoNotLogIn() {
        OTPVerifyActivity otp = otpScreen(TestHost.PHONE);
        String code = TestHost.lastOtp(TestHost.PHONE);
        otp.tv_change_no.performClick();
        // The OTP service refuses this number, so sending fails with the first message.
        otp.ed_phone_no.setText("98765-4321");
        otp.tv_confirm_no.performClick();
        TestHost.idleUntil(() -> "Something wrong. Please try again later".equals(ShadowToast.getTextOfLatestToast()));
        // Restarting the backend loses the session the code was sent under, so verifying the right
        // code fails with the second, slightly different message. No screen starts and no login is
        // saved.
        TestHost.startBackend();
        fill(code);
        otp.tv_verify_button.performClick();
        TestHost.idleUntil(() -> "Something is wrong. Please try again later".equals(ShadowToast.getTextOfLatestToast()));
        assertNothingStarted(otp);
        assertNull(SharedPrefrences.getLoginData(otp));
    }

    @Test
    public void smsFillsTheOtpBoxes() {
        OTPVerifyActivity otp = otpScreen(TestHost.PHONE);
        String code = TestHost.lastOtp(TestHost.PHONE);
        Application app = RuntimeEnvironment.getApplication();
        // An SMS holding a four-digit number that is not the login message leaves the boxes empty
        // once the main looper has delivered it.
        app.sendBroadcast(sms("Your parcel 5678 ships today"));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("", boxes());
        app.sendBroadcast(sms(code + " is your myPhoneMate login code"));
        TestHost.idleUntil(() -> code.equals(boxes()));
        // Directly from the receiver, then again through the local "otp" broadcast it sends to the screen.
        fill("");
        // Calling the receiver directly fills the boxes at once. After they are cleared, idling
        // the main looper delivers the local broadcast it also sent, which fills them again.
        new MySMSBroadCastReceiver().onReceive(app, sms(code + " is your myPhoneMate login code"));
        assertEquals(code, boxes());
        fill("");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(code, boxes());
        otp.tv_verify_button.performClick();
        TestHost.next(otp, HomeActivity.class);
    }

    @Test
    public void registerAsIndividual() throws Exception {
        RegisterOption option = registerOption(login());
        // Continue with no option chosen only toasts.
        option.tv_cont_button.performClick();
        assertEquals("Please select at least one option", ShadowToast.getTextOfLatestToast());
        option.radio_individual.performClick();
        option.tv_cont_button.performClick();
        RegisterAsIndividual form = TestHost.next(option, RegisterAsIndividual.class);
        form.tv_regi_button.performClick();
        // An empty form flags the first name. "ann@mail" is rejected as an email, and with valid
        // fields the unchecked terms box still blocks registration.
        assertEquals("Please enter value", String.valueOf(form.ed_first_name.getError()));
        form.ed_first_name.setText("Ann");
        form.ed_last_name.setText("Lee");
        form.ed_email.setText("ann@mail");
        form.tv_regi_button.performClick();
        assertEquals("Please enter valid email address", String.valueOf(form.ed_email.getError()));
        form.ed_email.setText("ann.lee@mail.com");
        form.tv_regi_button.performClick();
        assertEquals("Please Accept our terms and condition", ShadowToast.getTextOfLatestToast());
        form.check_terms.performClick();
        form.tv_regi_button.performClick();
        LoginData user = verifyNewUser(openOtp(form));
        assertEquals("Ann", user.getName());
        assertEquals("ann.lee@mail.com", user.getEmail());
    }

    @Test
    public void registerAsBusiness() throws Exception {
        RegisterOption option = registerOption(login());
        option.radio_business.performClick();
        option.tv_cont_button.performClick();
        RegisterAsBusiness form = TestHost.next(option, RegisterAsBusiness.class);
        form.ed_first_name.setText("Raj");
        form.ed_last_name.setText("Shah");
        form.ed_comp_name.setText("Shah Mobiles");
        form.ed_email.setText("raj@shahmobiles.com");
        form.tv_register_button.performClick();
        assertEquals("Please select Company Type", ShadowToast.getTextOfLatestToast());
        // Position 3 of the company-type spinner is stored as LLP. Without a selection the form
        // toasts instead of registering.
        form.spinner_comp_type.setSelection(3);
        form.tv_register_button.performClick();
        assertEquals("Please Accept our terms and condition", ShadowToast.getTextOfLatestToast());
        form.check_terms.performClick();
        form.tv_register_button.performClick();
        LoginData user = verifyNewUser(openOtp(form));
        assertEquals("Shah Mobiles", user.getCompanyName());
        assertEquals("LLP", user.getCompanyType());
    }

    @Test
    public void signOutClearsLoginAndNextStartOpensLogin() throws Exception {
        HomeActivity home = TestHost.loggedInHome(TestHost.PHONE);
        // The nav icon opens the drawer before its settings item is fired.
        home.txt_nav_icon.performClick();
        ((NavigationView) home.findViewById(R.id.nav_view)).getMenu().performIdentifierAction(R.id.settings, 0);
        SettingActivity settings = TestHost.next(home, SettingActivity.class);
        settings.tv_sign_out.performClick();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Are you sure you want to logout?", shadowOf(dialog).getMessage().toString());
        // Confirming logout returns to Login and clears the saved login, so the next launch also
        // ends at Login.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        TestHost.next(settings, LogiActivity.class);
        assertNull(SharedPrefrences.getLoginData(settings));
        SplashActivity splash = StartUpTest.launch();
        TestHost.afterSplash();
        TestHost.next(splash, LogiActivity.class);
    }

    /** A server that answers with an HTTP error: each screen says so, closes its dialog and signs no one in. */
    @Test
    public void serverErrorsAreShownAndCloseTheDialog() throws Exception {
        LogiActivity login = login();
        RegisterOption option = registerOption(login);
        option.radio_individual.performClick();
        option.tv_cont_button.performClick();
        RegisterAsIndividual individual = TestHost.next(option, RegisterAsIndividual.class);
        individual.ed_first_name.setText("Ann");
        individual.ed_last_name.setText("Lee");
        individual.ed_email.setText("ann.lee@mail.com");
        individual.check_terms.performClick();
        individual.tv_regi_button.performClick();
        OTPVerifyActivity otp = openOtp(individual);
        // The code sent to NEW_PHONE is verified while the server still works.
        awaitSent();
        fill(TestHost.lastOtp(NEW_PHONE));
        otp.tv_verify_button.performClick();
        // The code is verified; the registration that follows meets the failing server.
        OkHttpClient otpService = (OkHttpClient) ApiClient.getFactorClient().callFactory();
        while (otpService.dispatcher().runningCallsCount() > 0) {
            Thread.sleep(10);
        }
        TestHost.serverErrors();
        TestHost.failed();
        assertNothingStarted(otp);
        assertNull(SharedPrefrences.getLoginData(otp));
        // Each terms link and the login button then fail on their own requests, and login starts
        // no screen.
        individual.tv_terms.performClick();
        TestHost.failed();
        option.radio_business.performClick();
        option.tv_cont_button.performClick();
        TestHost.next(option, RegisterAsBusiness.class).tv_terms.performClick();
        TestHost.failed();
        login.tv_term_cond.performClick();
        TestHost.failed();
        login.tv_next_button.performClick();
        TestHost.failed();
        assertNothingStarted(login);
    }

    /**
     * Every login screen in these tests comes from a full launch: splash, its wait in
     * TestHost.afterSplash, then Login.
     */
    private static LogiActivity login() {
        SplashActivity splash = StartUpTest.launch();
        TestHost.afterSplash();
        return TestHost.next(splash, LogiActivity.class);
    }

    private static RegisterOption registerOption(LogiActivity login) {
        // Always enters NEW_PHONE, which is why this login leads to the register choice.
        login.ed_phone_no.setText(NEW_PHONE);
        login.tv_next_button.performClick();
        return TestHost.next(login, RegisterOption.class);
    }

    /** The OTP screen reached from login, once its code has been sent. */
    private static OTPVerifyActivity otpScreen(String phone) {
        LogiActivity login = login();
        login.ed_phone_no.setText(phone);
        login.tv_next_button.performClick();
        OTPVerifyActivity otp = openOtp(login);
        awaitSent();
        return otp;
    }

    /** The OTP screen `from` opens; it asks for the SMS permissions first, and the user answers that prompt. */
    private static OTPVerifyActivity openOtp(Activity from) {
        // The screen's first started intent is the permission request. Taking it here removes it
        // from the queue, so later getNextStartedActivity checks see only real screens.
        OTPVerifyActivity otp = TestHost.next(from, OTPVerifyActivity.class);
        assertEquals("android.content.pm.action.REQUEST_PERMISSIONS", shadowOf(otp).getNextStartedActivity().getAction());
        return otp;
    }

    private static void awaitSent() {
        TestHost.idleUntil(() -> "Sent OTP on given number".equals(ShadowToast.getTextOfLatestToast()));
    }

    /** Verifies the code sent to the new number; registration then saves the user, opens Home, and the server knows the number. */
    private static LoginData verifyNewUser(OTPVerifyActivity otp) throws Exception {
        // Waits for the send first, because the code for NEW_PHONE only exists once it has been
        // sent.
        awaitSent();
        fill(TestHost.lastOtp(NEW_PHONE));
        otp.tv_verify_button.performClick();
        HomeActivity home = TestHost.next(otp, HomeActivity.class);
        assertEquals("You are successfully registered", ShadowToast.getTextOfLatestToast());
        LoginData saved = SharedPrefrences.getLoginData(home).getData();
        assertEquals(NEW_PHONE, saved.getPhoneNo());
        // A login call for the new number now returns status 1, which shows the server has stored
        // the registration as well as the app.
        assertEquals(Integer.valueOf(1), ApiClient.getClient().create(ApiInterface.class)
                .login(ApiClient.LOGIN_ACTION, NEW_PHONE, "").execute().body().getStatus());
        return saved;
    }

    private static EditText[] otpBoxes() {
        // These are read as static fields, so they belong to whichever OTPVerifyActivity set them
        // last.
        return new EditText[]{OTPVerifyActivity.ed_otp_1, OTPVerifyActivity.ed_otp_2, OTPVerifyActivity.ed_otp_3, OTPVerifyActivity.ed_otp_4};
    }

    private static void fill(String code) {
        EditText[] boxes = otpBoxes();
        for (int i = 0; i < 4; i++) {
            // Writes one character per box and blanks the rest, so fill("") clears all four boxes
            // and a three-character code leaves the last box empty.
            boxes[i].setText(i < code.length() ? code.substring(i, i + 1) : "");
        }
    }

    private static String boxes() {
        StringBuilder code = new StringBuilder();
        for (EditText box : otpBoxes()) {
            // Concatenates the four boxes in order; empty boxes add nothing, so all-empty gives
            // "".
            code.append(box.getText());
        }
        return code.toString();
    }

    /** An incoming SMS as the system delivers it: one SMS-DELIVER PDU (UCS-2) from a numeric sender. */
    private static Intent sms(String body) {
        // The last header byte is the body's length in bytes, and each character takes two bytes,
        // so a body must fit in one byte's length.
        byte[] text = body.getBytes(StandardCharsets.UTF_16BE);
        ByteArrayOutputStream pdu = new ByteArrayOutputStream();
        byte[] head = {0x00, 0x04, 0x0C, (byte) 0x91, 0x19, (byte) 0x89, 0x67, 0x05, 0x00, 0x00,
                0x00, 0x08, 0x52, 0x10, 0x10, 0x21, 0x43, 0x65, 0x00, (byte) text.length};
        pdu.write(head, 0, head.length);
        pdu.write(text, 0, text.length);
        Intent intent = new Intent("android.provider.Telephony.SMS_RECEIVED");
        // The PDU array goes under "pdus" with the "3gpp" format, as the receiver reads a system
        // SMS_RECEIVED broadcast.
        intent.putExtra("pdus", new byte[][]{pdu.toByteArray()});
        intent.putExtra("format", "3gpp");
        return intent;
    }

    private static void assertPage(CMSPagesContent page, String title, String text) {
        assertEquals(title, ((TextView) page.findViewById(R.id.tv_screen_title)).getText().toString());
        assertTrue(page.tv_content.getText().toString().contains(text));
    }

    private static void assertNothingStarted(Activity screen) {
        // Idles the main looper first so that any screen start still queued is recorded before
        // checking that none happened.
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(shadowOf(screen).getNextStartedActivity());
    }
}
