/*
 * Stand-in for Firebase Cloud Messaging, which is not served here. There is no push server:
 * messages reach the service only when something hands them in.
 */
package com.google.firebase.messaging;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class FirebaseMessagingService extends Service {

    /**
     * A message arrived.
     */
    public void p(RemoteMessage message) {
    }

    /**
     * The device got a new registration token.
     */
    public void r(String token) {
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
