/*
 * Builds and posts the app's two kinds of notification: a fixed rate-us prompt, and the timed
 * reminders that AlarmBroadcast posts. A reminder's id is used three ways at once: as the
 * PendingIntent request code, as the "id" extra MainActivity reads on launch, and as the
 * notification id MainActivity cancels. These three uses must stay in step.
 */
package com.evvefen.ffandget.data.managers;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.RingtoneManager;
import android.support.v4.app.NotificationCompat;

import com.evvefen.ffandget.R;
import com.evvefen.ffandget.ui.activity.MainActivity;

/**
 * Notifications.
 */

public class NotificationApp {

    /**
     * Extra key shared by the alarm broadcast intent and the activity intent.
     */
    public static final String ID = "id";
    /**
     * These are reminder ids, not durations; the intervals themselves live in AlarmBroadcast and
     * MainActivity.
     */
    public static final int HOURS_24 = 1;
    public static final int HOURS_36 = 2;

    /**
     * Posts under the fixed id 111, so a repeat call replaces the prompt already shown;
     * setAutoCancel removes it once tapped.
     */
    public static void notificationRateUs(Context context) {
        Resources res = context.getResources();
        Bitmap largeIcon = BitmapFactory.decodeResource(res, R.mipmap.ic_launcher);
        String message = "Please rate us with 5 stars";
        NotificationCompat.Builder nb = new NotificationCompat.Builder(context)
                .setSmallIcon(R.mipmap.ic_launcher)
                .setAutoCancel(true)
                .setLargeIcon(largeIcon)
                .setTicker(message)
                .setContentText(message)
                .setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION))
                .setStyle(new NotificationCompat.BigTextStyle().bigText(message))
                .setWhen(System.currentTimeMillis())
                .setContentTitle(context.getString(R.string.app_name));

        Notification notification = nb.build();
        NotificationManager notificationManager =
                (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        notificationManager.notify(111, notification);
    }

    /**
     * Opens MainActivity with the id extra; CLEAR_TOP with SINGLE_TOP sends a tap to an existing
     * top instance's onNewIntent. No auto-cancel is set, so MainActivity cancels the notification
     * itself.
     */
    public static void notificationTime(Context context, String message, int id) {
        Intent notificationIntent = new Intent(context, MainActivity.class);
        notificationIntent.putExtra(ID, id);
        notificationIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        // Request code id with no flags, so each reminder kind keeps its own id extra. This intent
        // backs only the OK action, because the later setContentIntent overrides the first.
        PendingIntent pendingNotificationIntent = PendingIntent.getActivity(context, id, notificationIntent, 0);
        Resources res = context.getResources();
        Bitmap largeIcon = BitmapFactory.decodeResource(res, R.mipmap.ic_launcher);
        NotificationCompat.Builder nb = new NotificationCompat.Builder(context)
                .setSmallIcon(R.mipmap.ic_launcher)
                .setTicker(message)
                .setContentText(message)
                .setContentIntent(pendingNotificationIntent)
                .setLargeIcon(largeIcon)
                .setStyle(new NotificationCompat.BigTextStyle().bigText(message))
                .addAction(R.drawable.ic_ok, "OK", pendingNotificationIntent)
                .setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION))
                .setContentIntent(PendingIntent
                        .getActivity(context, id, notificationIntent,
                                PendingIntent.FLAG_UPDATE_CURRENT))
                .setWhen(System.currentTimeMillis())
                .setContentTitle(context.getString(R.string.app_name));

        Notification notification = nb.build();
        NotificationManager notificationManager =
                (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // Using the reminder id here means a new 24-hour reminder replaces an unread one of the
        // same kind, while the 36-hour one stays separate.
        notificationManager.notify(id, notification);
    }
}
