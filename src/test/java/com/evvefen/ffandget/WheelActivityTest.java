/*
 * Checks the wheel screen and its fragment. A spin pays the prize the activity picked and leaves
 * the stored ticket count at 2, and a tap during the turn is ignored. With ticket 3 and a recent
 * start time the button hides and a countdown shows, while a start time over a day old brings the
 * spin back. The back arrow finishes the screen. Tests preset the ticket and start time in
 * preferences and advance the main looper past the spin animation.
 */
package com.evvefen.ffandget;

import android.support.v4.app.Fragment;
import android.view.View;
import android.view.animation.Animation;
import android.widget.TextView;

import com.evvefen.ffandget.data.managers.SharedPreferencesManager;
import com.evvefen.ffandget.data.model.Prize;
import com.evvefen.ffandget.ui.activity.MainActivity;
import com.evvefen.ffandget.ui.activity.WheelActivity;
import com.evvefen.ffandget.ui.fragment.WheelFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.lang.reflect.Field;
import java.time.Duration;

import static android.os.Looper.getMainLooper;
import static com.evvefen.ffandget.TestSupport.clearPreferences;
import static com.evvefen.ffandget.TestSupport.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class WheelActivityTest {

    private static final long DAY = 24 * 60 * 60 * 1000L;

    @Before
    public void setUp() throws Exception {
        clearPreferences();
    }

    @Test
    public void spinPaysThePickedPrizeAndUsesASpin() throws Exception {
        WheelActivity activity = Robolectric.buildActivity(WheelActivity.class).setup().get();
        assertEquals("Free 3 times per day", text(activity, R.id.wheel_timer_txt));
        View spin = activity.findViewById(R.id.wheel_spin_btn);
        View drum = activity.findViewById(R.id.wheel_drum_img);

        spin.performClick();
        Animation turn = drum.getAnimation();
        // currentReward is read by reflection right after the tap, so the prize is known before
        // the animation ends; renaming that field breaks this test.
        Field picked = WheelActivity.class.getDeclaredField("currentReward");
        picked.setAccessible(true);
        int prize = ((Prize) picked.get(activity)).getReward();
        activity.spin();
        // The drum must still hold the same Animation object, meaning the second spin started no
        // new turn.
        assertSame("a tap during the turn does nothing", turn, drum.getAnimation());

        // Ten seconds of looper time is taken to outlast the spin, so its end has paid out the
        // prize.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(10));

        assertEquals(prize, SharedPreferencesManager.getCoins());
        assertEquals(String.valueOf(prize), text(activity, R.id.wheel_coins_txt));
        assertEquals(2, SharedPreferencesManager.getTicket());
    }

    @Test
    public void wheelFragmentSpinsAndUsesASpin() {
        MainActivity host = Robolectric.buildActivity(MainActivity.class).setup().get();
        Fragment wheel = WheelFragment.newInstance();
        // commitNow attaches the fragment synchronously, so its view exists on the next line.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, wheel).commitNow();

        wheel.getView().findViewById(R.id.wheel_spin_btn).performClick();
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(10));

        assertEquals(2, SharedPreferencesManager.getTicket());
    }

    @Test
    public void noSpinsLeftHidesTheButtonAndCountsDown() throws Exception {
        SharedPreferencesManager.putTicket(3);
        // A start ten minutes ago leaves 24 h − 10 min = 23:50. The pattern below accepts minutes
        // 40 to 59, which allows for drift.
        SharedPreferencesManager.putStartTimer(System.currentTimeMillis() - 10 * 60 * 1000);
        ActivityController<WheelActivity> controller =
                Robolectric.buildActivity(WheelActivity.class).setup();
        TextView timer = (TextView) controller.get().findViewById(R.id.wheel_timer_txt);

        assertEquals(View.GONE, controller.get().findViewById(R.id.wheel_spin_btn).getVisibility());
        // Waits in real time, up to 50 × 100 ms, idling the looper on each pass until the timer
        // text is no longer empty.
        for (int i = 0; i < 50 && timer.getText().length() == 0; i++) {
            Thread.sleep(100);
            shadowOf(getMainLooper()).idle();
        }
        controller.pause();
        assertTrue(timer.getText().toString(), timer.getText().toString().matches("23 : [45]\\d : \\d\\d"));
    }

    @Test
    public void spinsComeBackADayAfterTheLastSpin() {
        SharedPreferencesManager.putTicket(3);
        // The start is a day and a minute ago, past the 24-hour window, so opening the screen must
        // bring the ticket count back to 3 and show the button.
        SharedPreferencesManager.putStartTimer(System.currentTimeMillis() - DAY - 60 * 1000);

        WheelActivity activity = Robolectric.buildActivity(WheelActivity.class).setup().get();

        assertEquals(3, SharedPreferencesManager.getTicket());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.wheel_spin_btn).getVisibility());
        assertEquals("Free 3 times per day", text(activity, R.id.wheel_timer_txt));
    }

    @Test
    public void backArrowClosesTheScreen() {
        WheelActivity activity = Robolectric.buildActivity(WheelActivity.class).setup().get();

        activity.findViewById(R.id.wheel_back_img).performClick();
        // idle runs the click's posted work before isFinishing is checked.
        shadowOf(getMainLooper()).idle();

        assertTrue(activity.isFinishing());
    }
}
