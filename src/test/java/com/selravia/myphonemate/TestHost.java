/*
 * Gives Robolectric tests one shared shop server on the loopback port the app is built to call,
 * and moves tests from screen to screen by pumping the main looper. Since each test class may load
 * these classes afresh, the server's reset, OTP, store and stop hooks live in System properties as
 * Runnable, Function and Supplier values, so every loader reaches the same server. A test calls
 * startBackend first, may then switch to stopBackend or serverErrors, and drives screens with
 * next, nextController and idleUntil.
 */
package com.selravia.myphonemate;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.selravia.myphonemate.API.ApiClient;
import com.selravia.myphonemate.API.ApiInterface;
import com.selravia.myphonemate.app.GlobalApplicationClass;
import com.selravia.myphonemate.model.LoginResponse;
import com.selravia.myphonemate.model.RegisterSendData;
import com.selravia.myphonemate.ui.activity.CartJobsTest;
import com.selravia.myphonemate.ui.activity.HomeActivity;
import com.selravia.myphonemate.ui.activity.MemberShipActivity;
import com.selravia.myphonemate.ui.activity.MyPointsActivity;
import com.selravia.myphonemate.ui.activity.RegisterOption;
import com.selravia.myphonemate.ui.activity.SplashActivity;
import com.selravia.myphonemate.ui.activity.StartUpTest;
import com.selravia.myphonemate.util.SharedPrefrences;
import com.sun.net.httpserver.HttpServer;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.file.Paths;
import java.util.Properties;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;
import java.util.function.Function;
import java.util.function.Supplier;

import backend.ShopServer;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * Runs the app as its host does: the backend stand-in on loopback, the setting that points the app
 * at it, and the steps from one screen to the next as the app starts them.
 */
public final class TestHost {
    /** A user the stand-in's seed data knows. */
    public static final String PHONE = "9876543210";

    private TestHost() {
    }

    /**
     * Starts the stand-in once per JVM, at the address the build gives the app, with a fresh store,
     * and gives the app a fresh process.
     * Test classes run in several Robolectric class loaders, so the server's hooks are kept as JDK types.
     */
    public static void startBackend() {
        Properties props = System.getProperties();
        // No reset hook means a first run or a run after stopBackend or serverErrors; a stop hook
        // left by serverErrors is run first so the port is free for the new server.
        if (props.get("myphonemate.reset") == null) {
            Runnable failing = (Runnable) props.remove("myphonemate.stop");
            if (failing != null) {
                failing.run();
            }
            String host = System.getProperty("myphonemate.host");
            // The port is the text after the colon in myphonemate.host, so "localhost:8080" gives
            // 8080; the seed path is resolved against the working directory.
            ShopServer server = ShopServer.start(Integer.parseInt(host.split(":")[1]), Paths.get("stubs/server/seed.json"));
            props.put("myphonemate.reset", (Runnable) server::reset);
            props.put("myphonemate.otp", (Function<String, String>) server::lastOtp);
            props.put("myphonemate.stop", (Runnable) server::stop);
            // The store travels as text, so store() parses its own copy and shares no objects with
            // the server.
            props.put("myphonemate.store", (Supplier<String>) () -> server.store().toString());
        }
        ((Runnable) props.get("myphonemate.reset")).run();
        freshProcess();
    }

    /** The app's process-wide choices as a new process has them: Robolectric keeps statics between tests. */
    private static void freshProcess() {
        GlobalApplicationClass.IS_PAYMENT_SELECTED = -1;
        GlobalApplicationClass.SELECTED_ADDR_ID = "";
        GlobalApplicationClass.SELECTED_ADDR_ID_IS_DELIVERABLE = "";
        MemberShipActivity.SELECTED_PLAN_ID = 0;
        MemberShipActivity.SELECTED_PLAN_AMOUNT = 0;
        MemberShipActivity.APPLIED_REFERRAL_CODE = "";
        MemberShipActivity.IS_MEMBERSHIP_ACTIVATED = "no";
        MyPointsActivity.IS_REDEEMED = "no";
        RegisterOption.REGISTER_DATA = new RegisterSendData();
        HomeActivity.USER_CREDITS_DATA = null;
    }

    /** Takes the stand-in down, as a server that can't be reached; the next startBackend starts it again. */
    public static void stopBackend() {
        // Removing reset first makes the next startBackend start a new server; a stop hook must be
        // stored, as after startBackend or serverErrors, or run is called on null.
        System.getProperties().remove("myphonemate.reset");
        ((Runnable) System.getProperties().remove("myphonemate.stop")).run();
    }

    /**
     * Takes the stand-in down and answers every request at its address with HTTP 500 and no body,
     * as a failing server does; the next startBackend starts the stand-in again.
     */
    public static void serverErrors() throws IOException {
        stopBackend();
        // Binds the loopback port that stopBackend has just freed; a backlog of 0 leaves the
        // system default.
        HttpServer failing = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(),
                Integer.parseInt(System.getProperty("myphonemate.host").split(":")[1])), 0);
        failing.createContext("/", exchange -> {
            // A length of -1 sends the 500 with no body, and close ends the exchange.
            exchange.sendResponseHeaders(500, -1);
            exchange.close();
        });
        failing.start();
        // Stored as the stop hook so stopBackend or the next startBackend shuts this server down.
        System.getProperties().put("myphonemate.stop", (Runnable) () -> failing.stop(0));
        // Clears earlier toasts so failed() can match only one raised after this point.
        ShadowToast.reset();
    }

    /** The request that the failing server answered: its error shows, and no "Please wait" dialog stays up. */
    public static void failed() {
        // Waits, within idleUntil's limit, for the app's network-error toast; the text must match
        // exactly.
        idleUntil(() -> "No Internet Please check your internet".equals(ShadowToast.getTextOfLatestToast()));
        CartJobsTest.settle();
        // Reset so a later failed() cannot match this same toast again.
        ShadowToast.reset();
    }

    /** A step whose request the failing server answers, as failed() checks it. */
    public static void fails(Runnable step) {
        step.run();
        failed();
    }

    /** The code the OTP stand-in last sent to this phone number. */
    @SuppressWarnings("unchecked")
    public static String lastOtp(String phone) {
        return ((Function<String, String>) System.getProperties().get("myphonemate.otp")).apply(phone);
    }

    /** A copy of the stand-in's whole store, for checking what a job changed there. */
    @SuppressWarnings("unchecked")
    public static JsonObject store() {
        return new JsonParser().parse(((Supplier<String>) System.getProperties().get("myphonemate.store")).get()).getAsJsonObject();
    }

    /** Idles the main looper until the condition holds; network answers come from other threads. */
    public static void idleUntil(BooleanSupplier condition) {
        // The 15-second limit is measured with nanoTime, which wall-clock changes do not move.
        long deadline = System.nanoTime() + TimeUnit.SECONDS.toNanos(15);
        while (true) {
            // Runs everything queued on the main looper, where answers posted from network threads
            // arrive.
            shadowOf(Looper.getMainLooper()).idle();
            // Checked right after idling, so a condition that already holds costs no sleep.
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.nanoTime() > deadline) {
                fail("condition not met in time");
            }
            try {
                // A short pause gives network threads time to post answers before the next idle.
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Waits for the screen that `from` starts next, and opens it with the intent it was given. */
    public static <T extends Activity> T next(Activity from, Class<T> expected) {
        return nextController(from, expected).get();
    }

    /** As next, keeping the screen's controller, so that a test can take it on through its life. */
    public static <T extends Activity> ActivityController<T> nextController(Activity from, Class<T> expected) {
        // A one-element array lets the lambda keep the intent it found, since it cannot assign a
        // local variable.
        Intent[] intent = new Intent[1];
        // getNextStartedActivity consumes the intent it returns, so successive calls see
        // successive started screens.
        idleUntil(() -> (intent[0] = shadowOf(from).getNextStartedActivity()) != null);
        assertNotNull(intent[0].getComponent());
        // Compares class names, since the intent names its component rather than holding a class.
        if (!expected.getName().equals(intent[0].getComponent().getClassName())) {
            fail("expected " + expected.getName() + " but started " + intent[0].getComponent().getClassName());
        }
        // setup takes the screen through create, start, postCreate, resume and visible, so it is
        // showing when returned.
        return Robolectric.buildActivity(expected, intent[0]).setup();
    }

    /** A logged-in start: the saved login of a user the stand-in knows, then the app's launcher. */
    public static HomeActivity loggedInHome(String phone) throws IOException {
        // The login runs synchronously on the test thread, before any screen exists.
        LoginResponse login = ApiClient.getClient().create(ApiInterface.class)
                .login(ApiClient.LOGIN_ACTION, phone, "").execute().body();
        // A bare Activity serves as the context argument for saving the login.
        SharedPrefrences.saveLoginData(Robolectric.buildActivity(Activity.class).get(), login);
        SplashActivity splash = StartUpTest.launch();
        // The splash delay has to pass before it starts the next screen, which next then waits
        // for.
        afterSplash();
        return next(splash, HomeActivity.class);
    }

    /** Lets the splash screen's 3 s pass. */
    public static void afterSplash() {
        // Advances the main looper's clock by 3 s and runs what falls due, without real waiting.
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
    }
}
