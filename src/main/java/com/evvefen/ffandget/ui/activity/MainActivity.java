/*
 * Hosts the three-page pager with its tab strip and the coin counter, and is the landing screen
 * for reminder notifications. On first launch it schedules both reminder alarms once and records
 * that in preferences; after that, AlarmBroadcast re-arms them. Whether started fresh or handed a
 * new intent, it reads the reminder id and cancels that notification. For the 24-hour reminder
 * only, it then shows a dialog that credits one coin.
 */
package com.evvefen.ffandget.ui.activity;

import android.app.NotificationManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.astuetz.PagerSlidingTabStrip;
import com.evvefen.ffandget.R;
import com.evvefen.ffandget.data.MyAlarmManager;
import com.evvefen.ffandget.data.managers.NotificationApp;
import com.evvefen.ffandget.data.managers.SharedPreferencesManager;
import com.evvefen.ffandget.ui.adapter.MainFragmentPagerAdapter;

import uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper;

/**
 * Main activity.
 * Three fragments.
 */

public class MainActivity extends AppCompatActivity {

    @BindView(R.id.tabs)
    PagerSlidingTabStrip tabsStrip;

    @BindView(R.id.viewpager)
    ViewPager vpPager;

    @BindView(R.id.main_coins_txt)
    TextView coins;

    /**
     * Tab title views taken from the strip and recolored to mark the selected page.
     */
    private TextView coupons;
    private TextView earn;
    private TextView howItWork;

    /**
     * Alarm delays in milliseconds, the same values AlarmBroadcast uses to re-arm.
     */
    private final int HOURS_24 = 24 * 60 * 60 * 1000;
    private final int HOURS_36 = 36 * 60 * 60 * 1000;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        ButterKnife.bind(this);
        // Only the first launch schedules alarms; afterwards each alarm reschedules itself when it
        // fires.
        if (!SharedPreferencesManager.getInstaller()) {
            MyAlarmManager.runAlarm(this, HOURS_24, NotificationApp.HOURS_24);
            MyAlarmManager.runAlarm(this, HOURS_36, NotificationApp.HOURS_36);
            SharedPreferencesManager.setInstaller();
        }
        vpPager.setAdapter(new MainFragmentPagerAdapter(getSupportFragmentManager()));
        tabsStrip.setViewPager(vpPager);
        // Assumes the strip's first child is the LinearLayout holding the tab views in page order
        // 0, 1, 2; any other layout makes these casts throw.
        LinearLayout tab = ((LinearLayout) tabsStrip.getChildAt(0));
        coupons = (TextView) tab.getChildAt(0);
        earn = (TextView) tab.getChildAt(1);
        howItWork = (TextView) tab.getChildAt(2);
        // Page 0 shows first, and onPageSelected fires only on changes, so the first tab is
        // highlighted here by hand.
        coupons.setTextColor(getResources().getColor(R.color.white));
        tabsStrip.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                switch (position) {
                    case 0:
                        coupons.setTextColor(getResources().getColor(R.color.white));
                        earn.setTextColor(getResources().getColor(R.color.white_50));
                        howItWork.setTextColor(getResources().getColor(R.color.white_50));
                        break;
                    case 1:
                        coupons.setTextColor(getResources().getColor(R.color.white_50));
                        earn.setTextColor(getResources().getColor(R.color.white));
                        howItWork.setTextColor(getResources().getColor(R.color.white_50));
                        break;
                    case 2:
                        coupons.setTextColor(getResources().getColor(R.color.white_50));
                        earn.setTextColor(getResources().getColor(R.color.white_50));
                        howItWork.setTextColor(getResources().getColor(R.color.white));
                        break;
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });

        if (getIntent() != null) {
            // -1 means the activity was not opened from a reminder.
            int id = getIntent().getIntExtra(NotificationApp.ID, -1);
            if (id != -1) {
                NotificationManager manager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
                // Cancels by a "NOTIFICATION_ID" extra when present, else by the reminder id,
                // which is the id NotificationApp posted under.
                manager.cancel(getIntent().getIntExtra("NOTIFICATION_ID", id));
                // The 36-hour reminder only opens the screen; only the 24-hour one grants a coin.
                if (NotificationApp.HOURS_24 == id) {
                    createDialogGetCoins();
                }
            }
            Log.d("TAG", "id " + id);

        }
    }

    private void createDialogGetCoins() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        // Not cancelable, so the coin is credited only through the button.
        builder.setCancelable(false)
                .setMessage("Congratulations!\nYou have received your free +1 coin today. Keep earning coins for more Snapchat Friends")
                .setNegativeButton("\u041e\u041a",
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                                SharedPreferencesManager.putCoins(1);
                                // Spent, so a recreated screen does not offer the coin again.
                                getIntent().removeExtra(NotificationApp.ID);
                                updateCoins();
                                dialog.cancel();
                            }
                        });
        AlertDialog alert = builder.create();
        alert.show();
        // getButton only returns the button after show(), so the tint has to come after it.
        Button b = alert.getButton(DialogInterface.BUTTON_NEGATIVE);
        b.setTextColor(Color.rgb(255, 152, 0));
    }

    /**
     * A reminder tapped while this screen is on top arrives here, not in onCreate.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Stored so that later getIntent calls, such as the removeExtra in the coin dialog, act on
        // this intent rather than the one that started the activity.
        setIntent(intent);
        int id = intent.getIntExtra(NotificationApp.ID, -1);
        if (id != -1) {
            NotificationManager manager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
            manager.cancel(intent.getIntExtra("NOTIFICATION_ID", id));
            if (NotificationApp.HOURS_24 == id) {
                createDialogGetCoins();
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Rereads the balance every time the screen returns, picking up coins earned on other
        // screens.
        updateCoins();
    }


    @Override
    protected void onPause() {
        super.onPause();
    }

    public void replaceWheel() {
    }

    public void replaceTab() {
    }

    public void updateCoins() {
        coins.setText(String.valueOf(SharedPreferencesManager.getCoins()));
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        // Wraps the base context so Calligraphy can apply its fonts to the views this activity
        // inflates.
        super.attachBaseContext(CalligraphyContextWrapper.wrap(newBase));
    }
}
