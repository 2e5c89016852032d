/*
 * Handles the reminder broadcasts that MyAlarmManager schedules. It reads the reminder id from the
 * intent, re-arms that same reminder for its interval, then posts the matching notification
 * through NotificationApp, and this re-arming is what keeps the 24-hour and 36-hour cycles going.
 */
package com.evvefen.ffandget.data;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.evvefen.ffandget.data.managers.NotificationApp;

public class AlarmBroadcast extends BroadcastReceiver {


    /**
     * Intervals in milliseconds: 86,400,000 and 129,600,000, both within int range.
     */
    private final int HOURS_24 = 24 * 60 * 60 * 1000;
    private final int HOURS_36 = 36 * 60 * 60 * 1000;

    @Override
    public void onReceive(Context context, Intent intent) {
        // Falls back to -1 when the extra is missing, which matches neither case, so nothing
        // happens.
        int id = intent.getIntExtra(NotificationApp.ID, -1);
        Log.d("TAG", "onReceive");
        Log.d("TAG", "id " + id);
        switch (id) {
            case NotificationApp.HOURS_24:
                MyAlarmManager.runAlarm(context, HOURS_24, NotificationApp.HOURS_24);
                NotificationApp.notificationTime(context, "Open Find Snapchat Friends application and get +1 coin for free", id);
                break;
            case NotificationApp.HOURS_36:
                MyAlarmManager.runAlarm(context, HOURS_36, NotificationApp.HOURS_36);
                NotificationApp.notificationTime(context, "We have new valuable Offers. Hurry up to get more coins!", id);
                break;
        }
    }
}
