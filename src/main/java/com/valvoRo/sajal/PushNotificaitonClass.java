package com.valvoRo.sajal;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.os.Bundle;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import unnamed.NotificationDispatcher;

/**
 * FCM service that shows each incoming message's notification payload as a heads-up notification.
 */
public class PushNotificaitonClass extends FirebaseMessagingService {
    @Override
    public final void onMessageReceived(RemoteMessage remoteMessage) {
        // Only messages carrying a notification payload are handled; for data-only messages
        // getNotification() returns null.
        String notificationTitle = remoteMessage.getNotification().getTitle();
        String notificationDescription = remoteMessage.getNotification().getBody();
        // A fixed id means each new message replaces the previous notification.
        int notification_id = 1;
        String channel_id = "HEADS_UP_NOTIFICAITON";
        Notification.Builder notification = null;
        NotificationChannel channel = null;
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.O){
            // IMPORTANCE_HIGH is what lets the notification appear as heads-up; recreating an
            // existing channel with the same id does not change its importance.
            channel = new NotificationChannel(channel_id, "Heads Up Notificaiton", NotificationManager.IMPORTANCE_HIGH);
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.O){
                getSystemService(NotificationManager.class).createNotificationChannel(channel);
            }
        }
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.O){
            // The builder must use the same channel_id as the channel created above.
            notification = new Notification.Builder(this, channel_id)
                    .setContentTitle(notificationTitle)
                    .setContentText(notificationDescription)
                    .setSmallIcon(R.drawable.logo_app)
                    .setLargeIcon(BitmapFactory.decodeResource(this.getResources(), R.drawable.logo_app))
                    .setAutoCancel(true);
        }
        NotificationDispatcher compat = new NotificationDispatcher(this);
        Notification builtNotification = notification.build();
        Bundle extras = builtNotification.extras;
        // side-channel notifications are queued on the dispatcher's handler instead of being posted directly
        if (extras != null && extras.getBoolean("android.support.useSideChannel")) {
            NotificationDispatcher.NotifyTask task = new NotificationDispatcher.NotifyTask(this.getPackageName(), builtNotification);
            // The lock ensures only one shared sideChannelManager is created even if messages
            // arrive on several threads.
            synchronized(NotificationDispatcher.lock) {
                if (NotificationDispatcher.sideChannelManager == null) {
                    NotificationDispatcher.sideChannelManager = new NotificationDispatcher.SideChannelManager(this.getApplicationContext());
                }
                NotificationDispatcher.sideChannelManager.handler.obtainMessage(0, task).sendToTarget();
            }
            // Any notification with this id posted directly is cancelled, so only the queued one
            // is shown.
            compat.notificationManager.cancel((String)null, notification_id);
        } else {
            compat.notificationManager.notify((String)null, notification_id, builtNotification);
        }
        super.onMessageReceived(remoteMessage);
    }
}
