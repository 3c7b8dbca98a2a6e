/*
 * Stand-in for Firebase Cloud Messaging (push messages), whose android.support-era library the
 * registry does not serve. A plain Service: when started with an Intent whose extras hold a
 * message ("from" plus String data), it builds a RemoteMessage from the extras, calls
 * onMessageReceived(..) directly on the calling (main) thread, then stops itself. Nothing connects
 * to any push server.
 */
package com.google.firebase.messaging;

import android.app.Service;
import android.content.Intent;
import android.os.Bundle;
import android.os.IBinder;

public class FirebaseMessagingService extends Service {

    public void onMessageReceived(RemoteMessage remoteMessage) {
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        Bundle extras = intent == null ? null : intent.getExtras();
        if (extras != null && !extras.isEmpty()) {
            onMessageReceived(new RemoteMessage(extras));
        }
        stopSelf(startId);
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
