/*
 * Every helper that changes the UI ends with settle, which advances the main looper 100 ms and
 * runs what is due, so a test can check the result straight after the call. clearPreferences
 * reaches SharedPreferencesManager's static preferences by reflection. Each test runs it in its
 * setup, before the app launches.
 */
package com.evvefen.ffandget;

import android.content.SharedPreferences;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.evvefen.ffandget.data.managers.SharedPreferencesManager;
import com.evvefen.ffandget.ui.activity.MainActivity;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.time.Duration;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

/**
 * Shared steps of the tests: a clean store, the app's main screen, its pages, rows and dialogs.
 */
final class TestSupport {

    /**
     * SharedPreferencesManager keeps its preferences in a static field, which outlives a test.
     */
    static void clearPreferences() throws Exception {
        // Looks up a private static field by name, so renaming it in SharedPreferencesManager
        // makes every test fail in setup. A null field would also fail, since get(null) returns it
        // and clear is called on it.
        Field field = SharedPreferencesManager.class.getDeclaredField("sSharedPreferences");
        field.setAccessible(true);
        ((SharedPreferences) field.get(null)).edit().clear().commit();
    }

    static MainActivity launchMain() {
        // setup drives the activity through create, start, resume and visible; settle then runs
        // the work those steps posted.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        settle();
        return activity;
    }

    /**
     * Selects a page of MainActivity's pager and returns the list that its fragment shows.
     */
    static RecyclerView page(MainActivity activity, int position, int listId) {
        ((ViewPager) activity.findViewById(R.id.viewpager)).setCurrentItem(position, false);
        // Switching without smooth scrolling and then settling lets the page's fragment create its
        // list before the lookup. findViewById searches the whole activity, so listId must be
        // unique among the pages that are alive.
        settle();
        return (RecyclerView) activity.findViewById(listId);
    }

    static void clickRow(RecyclerView list, int position) {
        // Scrolling first gives the row a bound view holder, because
        // findViewHolderForAdapterPosition returns null for rows that are not laid out.
        list.scrollToPosition(position);
        settle();
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
        settle();
    }

    static AlertDialog latestDialog() {
        // Returns the last dialog shown, even if it has since been dismissed; the cast fails for a
        // dialog that is not this AlertDialog class.
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    static String message(AlertDialog dialog) {
        return ((TextView) dialog.findViewById(android.R.id.message)).getText().toString();
    }

    static void clickButton(AlertDialog dialog, int which) {
        dialog.getButton(which).performClick();
        settle();
    }

    static String text(android.app.Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    static void settle() {
        // Moves the paused looper's clock forward by 100 ms and runs everything due, so short
        // postDelayed work also completes.
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(100));
    }
}
