/*
 * Turns each incoming Firebase Cloud Messaging message that has a notification payload into a
 * local notification with its title, its body and the app logo. From API 26 it first creates the
 * high-importance heads-up channel that the builder then targets. Every notification uses id 1, so
 * a new message replaces one still on screen rather than stacking.
 */
package com.valvoRo.sajal;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.graphics.BitmapFactory;
import android.os.Build;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;

public class PushNotificaitonClass extends FirebaseMessagingService {
    @Override
    public final void onMessageReceived(RemoteMessage remoteMessage) {
        // Only messages carrying a notification payload are handled; data-only messages, whose
        // getNotification() is null, are left alone.
        if (remoteMessage.getNotification() == null) {
            return;
        }
        String notificationTitle = remoteMessage.getNotification().getTitle();
        String notificationDescription = remoteMessage.getNotification().getBody();
        int notification_id = 1;
        String channel_id = "HEADS_UP_NOTIFICAITON";
        NotificationChannel channel = null;
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.O){
            // Creating a channel whose id already exists does not change its importance, so
            // IMPORTANCE_HIGH takes effect only the first time the channel is created.
            channel = new NotificationChannel(channel_id, "Heads Up Notificaiton", NotificationManager.IMPORTANCE_HIGH);
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.O){
                // channel is non-null only from API 26, so creating it is guarded by the same O
                // check.
                getSystemService(NotificationManager.class).createNotificationChannel(channel);
            }
        }
        // The builder must use the same channel_id as the channel created above; below API 26
        // the channel id is ignored.
        NotificationCompat.Builder notification = new NotificationCompat.Builder(this, channel_id)
                .setContentTitle(notificationTitle)
                .setContentText(notificationDescription)
                .setSmallIcon(R.drawable.logo_app)
                .setLargeIcon(BitmapFactory.decodeResource(this.getResources(), R.drawable.logo_app))
                .setAutoCancel(true);
        Notification builtNotification = notification.build();
        NotificationManagerCompat.from(this).notify(notification_id, builtNotification);
        // The superclass handler runs only after the notification has been posted.
        super.onMessageReceived(remoteMessage);
    }
}
