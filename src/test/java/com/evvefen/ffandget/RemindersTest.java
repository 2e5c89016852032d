/*
 * Checks the reminders MainActivity schedules on a first launch: two alarms, one 24 and one 36
 * hours ahead. Firing the daily alarm posts notification 1. The app can then be opened from it
 * either as a new launch or as a new intent to a screen that is already open. Either way the
 * notification is cleared and a dialog appears whose negative button adds one coin, offered only
 * once. After SharedPreferencesManager.setInstaller, a launch schedules no alarms.
 */
package com.evvefen.ffandget;

import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;

import com.evvefen.ffandget.data.managers.SharedPreferencesManager;
import com.evvefen.ffandget.ui.activity.MainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowAlarmManager.ScheduledAlarm;

import java.util.List;

import static com.evvefen.ffandget.TestSupport.clearPreferences;
import static com.evvefen.ffandget.TestSupport.clickButton;
import static com.evvefen.ffandget.TestSupport.latestDialog;
import static com.evvefen.ffandget.TestSupport.launchMain;
import static com.evvefen.ffandget.TestSupport.settle;
import static com.evvefen.ffandget.TestSupport.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class RemindersTest {

    private static final long HOUR = 60 * 60 * 1000L;

    /**
     * These fields are set when the runner creates the test instance inside Robolectric's
     * environment, so they reach that test's shadowed alarm and notification services.
     */
    private final Context context = RuntimeEnvironment.getApplication();
    private final ShadowAlarmManager alarms =
            shadowOf((AlarmManager) context.getSystemService(Context.ALARM_SERVICE));
    private final NotificationManager notifications =
            (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

    @Before
    public void setUp() throws Exception {
        clearPreferences();
    }

    @Test
    public void dailyReminderGivesTheFreeCoin() {
        // now is read before the launch, so the trigger offsets below are compared with a
        // tolerance of 1000 ms.
        long now = System.currentTimeMillis();
        launchMain();
        List<ScheduledAlarm> scheduled = alarms.getScheduledAlarms();
        assertEquals(2, scheduled.size());
        // Relies on the 24-hour alarm being first in the list the shadow returns.
        ScheduledAlarm daily = scheduled.get(0);
        assertEquals(24 * HOUR, daily.getTriggerAtMs() - now, 1000);
        assertEquals(36 * HOUR, scheduled.get(1).getTriggerAtMs() - now, 1000);

        alarms.fireAlarm(daily);
        settle();

        // After firing, the count must still be two, which the test takes as the next daily
        // reminder having been scheduled.
        assertEquals("the next daily reminder", 2, alarms.getScheduledAlarms().size());
        Notification reminder = shadowOf(notifications).getNotification(1);
        assertEquals("FF and Get", shadowOf(reminder).getContentTitle().toString());
        assertTrue(shadowOf(reminder).getContentText().toString().endsWith("get +1 coin for free"));

        // The notification's saved content intent is replayed as the launch intent of a new
        // MainActivity, as a tap on it would start one.
        Intent open = shadowOf(reminder.contentIntent).getSavedIntent();
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class, open).setup();
        settle();
        // Opening the app from the reminder must cancel notification 1.
        assertNull(shadowOf(notifications).getNotification(1));
        clickButton(latestDialog(), DialogInterface.BUTTON_NEGATIVE);

        assertEquals(1, SharedPreferencesManager.getCoins());
        assertEquals("1", text(main.get(), R.id.main_coins_txt));
        // After recreate, latestDialog is still the dismissed one unless a new offer appears, so
        // isShowing being false means the coin is not offered again.
        main.recreate();
        settle();
        assertFalse("the coin is offered once", latestDialog().isShowing());
    }

    @Test
    public void reminderTappedOverTheOpenAppOffersTheCoin() {
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        alarms.fireAlarm(alarms.getScheduledAlarms().get(0));
        settle();
        Notification reminder = shadowOf(notifications).getNotification(1);

        // newIntent hands the reminder to the activity already running, the path taken when the
        // app is open.
        main.newIntent(shadowOf(reminder.contentIntent).getSavedIntent());
        settle();
        assertNull(shadowOf(notifications).getNotification(1));
        clickButton(latestDialog(), DialogInterface.BUTTON_NEGATIVE);

        assertEquals(1, SharedPreferencesManager.getCoins());
    }

    @Test
    public void okOnTheLaterReminderOpensItsOwnKind() {
        launchMain();
        // Both alarms are fired so the 36-hour reminder, notification 2, exists.
        for (ScheduledAlarm alarm : alarms.getScheduledAlarms()) {
            alarms.fireAlarm(alarm);
        }
        settle();

        Notification offers = shadowOf(notifications).getNotification(2);
        // The first action's intent must carry an id extra of 2, the same id as the notification
        // it came from.
        assertEquals(2, shadowOf(offers.actions[0].actionIntent).getSavedIntent().getIntExtra("id", -1));
    }

    @Test
    public void laterLaunchSchedulesNothing() {
        // Once setInstaller has run, launching must schedule no alarms at all.
        SharedPreferencesManager.setInstaller();

        launchMain();

        assertTrue(alarms.getScheduledAlarms().isEmpty());
    }
}
