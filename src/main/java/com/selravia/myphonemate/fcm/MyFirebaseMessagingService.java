/*
 * Receives Firebase Cloud Messaging pushes and turns the "message" value of each data message into
 * a system notification. Tapping the notification opens SplashActivity, which gets the same text
 * as an extra. onMessageReceived drops messages that have no data payload and passes the rest to
 * sendNotification, which builds the PendingIntent and the notification. getNotificationIcon
 * supplies the small icon. Every notification is posted with id 0, so a newer push replaces the
 * one still on screen.
 */
package com.selravia.myphonemate.fcm;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Intent;
import android.os.Build;
import android.support.v4.app.NotificationCompat;
import android.support.v4.content.ContextCompat;
import android.util.Log;

import com.selravia.myphonemate.R;
import com.selravia.myphonemate.ui.activity.SplashActivity;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import java.util.concurrent.ExecutionException;

public class MyFirebaseMessagingService extends FirebaseMessagingService {
    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        Log.d("test", "From: " + remoteMessage.getFrom());
        // A message with an empty data map posts nothing; only the data payload is read, never a
        // notification payload.
        if (remoteMessage.getData().size() > 0) {
            Log.d("test", "Message data payload: " + remoteMessage.getData());
            // Null when the payload has no "message" key; that null then becomes both the
            // notification text and the intent extra.
            String message = remoteMessage.getData().get("message");
            // Passed on as the notification id, so the id is always 0.
            long when = 0;
            try {
                sendNotification(when, message);
            } catch (ExecutionException e) {
                e.printStackTrace();
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
    }

    private void sendNotification(long when, String msg) throws ExecutionException, InterruptedException {
        Intent notificationIntent = new Intent(this, SplashActivity.class);
        notificationIntent.putExtra("message", msg);
        // Request code 0 together with FLAG_CANCEL_CURRENT cancels the earlier pending intent
        // first, so a tap delivers the newest message extra and not a stale one.
        PendingIntent contentIntent = PendingIntent.getActivity(this, 0, notificationIntent, PendingIntent.FLAG_CANCEL_CURRENT);
        NotificationManager nm = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        // Single-argument support Builder, so no notification channel id is set.
        android.support.v4.app.NotificationCompat.Builder builder = new android.support.v4.app.NotificationCompat.Builder(this);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            builder
                    .setContentIntent(contentIntent)
                    .setSmallIcon(getNotificationIcon())
                    .setColor(ContextCompat.getColor(this, R.color.colorPrimary))
                    .setWhen(System.currentTimeMillis())
                    .setAutoCancel(true)
                    .setStyle(new android.support.v4.app.NotificationCompat.BigTextStyle().bigText(msg).setSummaryText(msg))
                    .setContentTitle(getResources().getString(R.string.app_name))
                    .setContentText(msg);
        } else {
            builder
                    .setContentIntent(contentIntent)
                    .setSmallIcon(getNotificationIcon())
                    .setColor(ContextCompat.getColor(this, R.color.colorPrimary))
                    .setWhen(System.currentTimeMillis())
                    .setAutoCancel(true)
                    .setStyle(new android.support.v4.app.NotificationCompat.BigTextStyle().bigText(msg).setSummaryText(msg))
                    .setContentTitle(getResources().getString(R.string.app_name))
                    .setContentText(msg);
        }
        Notification n = builder.build();
        nm.notify((int) when, n);
    }

    /**
     * Both SDK branches use the launcher mipmap as the small icon.
     */
    private int getNotificationIcon() {
        return R.mipmap.ic_launcher;
    }
}
