/*
 * Checks the coupon and how-it-works pages of MainActivity. The coupon tests preset the balance,
 * click the first coupon and answer its dialogs, then check the stored and shown balance. Their
 * numbers imply a price of 10000: 10500 drops to 500, and 4000 is 6000 short. The last test taps
 * the first header twice and counts the rows each time.
 */
package com.evvefen.ffandget;

import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.evvefen.ffandget.data.managers.SharedPreferencesManager;
import com.evvefen.ffandget.ui.activity.MainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static com.evvefen.ffandget.TestSupport.clearPreferences;
import static com.evvefen.ffandget.TestSupport.clickButton;
import static com.evvefen.ffandget.TestSupport.clickRow;
import static com.evvefen.ffandget.TestSupport.latestDialog;
import static com.evvefen.ffandget.TestSupport.launchMain;
import static com.evvefen.ffandget.TestSupport.message;
import static com.evvefen.ffandget.TestSupport.page;
import static com.evvefen.ffandget.TestSupport.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * CHOOSE COUPONS and HOW IT WORKS.
 */
@RunWith(RobolectricTestRunner.class)
public class TabsTest {

    @Before
    public void setUp() throws Exception {
        clearPreferences();
    }

    @Test
    public void couponBoughtWithEnoughCoinsLowersTheBalance() {
        // 10500 minus the first coupon's 10000 leaves the 500 checked below.
        SharedPreferencesManager.putCoins(10500);
        MainActivity activity = launchMain();
        RecyclerView coupons = page(activity, 0, R.id.coupon_recycler_view);

        clickRow(coupons, 0);
        AlertDialog confirm = latestDialog();
        assertEquals("Are you sure you want to get this coupon?", message(confirm));
        // Positive on the confirmation, then positive on a second dialog, must lead to the
        // congratulations; the test expects exactly this chain of three dialogs.
        clickButton(confirm, DialogInterface.BUTTON_POSITIVE);
        clickButton(latestDialog(), DialogInterface.BUTTON_POSITIVE);
        AlertDialog congratulations = latestDialog();
        assertTrue(message(congratulations).startsWith("Congratulations!"));
        clickButton(congratulations, DialogInterface.BUTTON_POSITIVE);

        assertEquals(500, SharedPreferencesManager.getCoins());
        assertEquals("500", text(activity, R.id.main_coins_txt));
    }

    @Test
    public void couponShortOfCoinsTellsTheShortfallAndTakesNothing() {
        SharedPreferencesManager.putCoins(4000);
        MainActivity activity = launchMain();

        clickRow(page(activity, 0, R.id.coupon_recycler_view), 0);
        AlertDialog shortfall = latestDialog();
        // The shortfall in the message is 10000 − 4000 = 6000.
        assertEquals("You miss 6000 coins", message(shortfall));
        // Closing with the negative button must leave both the stored and the shown balance
        // untouched.
        clickButton(shortfall, DialogInterface.BUTTON_NEGATIVE);

        assertEquals(4000, SharedPreferencesManager.getCoins());
        assertEquals("4000", text(activity, R.id.main_coins_txt));
    }

    @Test
    public void headerTapShowsThenHidesItsStep() {
        RecyclerView steps = page(launchMain(), 2, R.id.how_it_work_recycler_view);
        // At the start only the five headers show, all collapsed.
        assertEquals(5, steps.getAdapter().getItemCount());

        clickRow(steps, 0);
        // The first header's text is inserted at position 1, right under it, raising the count
        // from 5 to 6.
        assertEquals(6, steps.getAdapter().getItemCount());
        TextView step = (TextView) steps.findViewHolderForAdapterPosition(1).itemView
                .findViewById(R.id.item_how_it_work_txt);
        assertEquals("Complete easy tasks and get coins.", step.getText().toString());

        // A second tap on the same header removes that row again.
        clickRow(steps, 0);
        assertEquals(5, steps.getAdapter().getItemCount());
    }
}
