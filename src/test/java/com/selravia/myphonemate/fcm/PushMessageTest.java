/*
 * Checks under Robolectric that a push message reaching the app ends as a posted notification, and
 * that tapping it opens the splash screen carrying the message text. deliver first resolves the
 * intent through the package manager, so a manifest that stops routing the messaging action to
 * MyFirebaseMessagingService fails the test before the service runs. It then creates and starts
 * that service and returns every notification the shadowed NotificationManager holds.
 */
package com.selravia.myphonemate.fcm;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;

import com.selravia.myphonemate.ui.activity.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class PushMessageTest {
    private final Application app = RuntimeEnvironment.getApplication();

    /** Starts the service the manifest names for push messages, with the message as its extras. */
    private List<Notification> deliver(Intent message) throws Exception {
        // Both the action and this app's package must be set so that resolveService matches only
        // this app's handler for push events.
        message.setAction("com.google.firebase.MESSAGING_EVENT").setPackage(app.getPackageName());
        ResolveInfo service = app.getPackageManager().resolveService(message, 0);
        assertEquals(MyFirebaseMessagingService.class.getName(), service.serviceInfo.name);
        // startCommand runs the service on this same intent, so its extras are what the service
        // reads as the message.
        Robolectric.buildService(MyFirebaseMessagingService.class, message).create().startCommand(0, 1);
        return shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications();
    }

    @Test
    public void dataMessagePostsANotificationThatOpensTheApp() throws Exception {
        List<Notification> posted = deliver(new Intent().putExtra("from", "shop").putExtra("message", "New cases are in stock"));
        assertEquals(1, posted.size());
        Notification n = posted.get(0);
        assertEquals("MyPhoneMate", n.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        assertEquals("New cases are in stock", n.extras.getCharSequence(Notification.EXTRA_TEXT).toString());

        // Sending the content intent as a tap would must start the splash screen, and the message
        // text must travel with it as an extra.
        n.contentIntent.send();
        Intent opened = shadowOf(app).getNextStartedActivity();
        assertEquals(SplashActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals("New cases are in stock", opened.getStringExtra("message"));
    }

    @Test
    public void messageWithoutDataPostsNothing() throws Exception {
        // The intent has a from extra but no message extra, and the test requires that no
        // notification be posted at all.
        assertTrue(deliver(new Intent().putExtra("from", "shop")).isEmpty());
    }
}
