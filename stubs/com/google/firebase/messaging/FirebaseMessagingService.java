// Stand-in for Firebase Cloud Messaging's FirebaseMessagingService (com.google.firebase.messaging), whose server
// is out of reach: a Service that hands each started intent with the action com.google.firebase.MESSAGING_EVENT
// to onMessageReceived as a RemoteMessage made from the intent's extras.
package com.google.firebase.messaging;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class FirebaseMessagingService extends Service {
    public static final String ACTION_MESSAGING_EVENT = "com.google.firebase.MESSAGING_EVENT";

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (intent != null && ACTION_MESSAGING_EVENT.equals(intent.getAction())) {
            // Called on the main thread here; Firebase calls onMessageReceived on a background
            // thread.
            onMessageReceived(new RemoteMessage(intent.getExtras()));
        }
        stopSelf(startId);
        return START_NOT_STICKY;
    }

    public void onMessageReceived(RemoteMessage message) {
        // What a message does is up to the subclass; the base class has nothing to do with it.
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
