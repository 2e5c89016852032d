/*
 * Schedules a one-shot wake-up broadcast `time` milliseconds from now carrying the reminder id,
 * which AlarmBroadcast reads back when it fires.
 */
package com.evvefen.ffandget.data;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.evvefen.ffandget.data.managers.NotificationApp;

public class MyAlarmManager {


    public static void runAlarm(Context context, int time, int id) {
        AlarmManager alarmManager = (AlarmManager) context
                .getSystemService(Context.ALARM_SERVICE);
        Intent notificationIntent = new Intent("android.media.action.DISPLAY_NOTIFICATION"
                + context.getPackageName());
        notificationIntent.putExtra(NotificationApp.ID, id);
        notificationIntent.addCategory(Intent.CATEGORY_DEFAULT);
        Log.d("TAG", "id " + id);
        // The id doubles as request code, so each reminder kind has its own PendingIntent;
        // FLAG_UPDATE_CURRENT refreshes its extras, and setting an alarm with the same
        // PendingIntent replaces the earlier alarm instead of adding one.
        PendingIntent broadcast = PendingIntent.getBroadcast(context,
                id, notificationIntent, PendingIntent.FLAG_UPDATE_CURRENT);
        alarmManager.set(AlarmManager.RTC_WAKEUP, System.currentTimeMillis() + time,
                broadcast);
    }
}
