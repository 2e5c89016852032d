/*
 * Checks MainActivity's first screen: the starting balance text, the three tab titles, and that
 * the selected tab's title is white while the others are half white. Preferences are cleared
 * before each test so no balance left by another test shows up.
 */
package com.evvefen.ffandget;

import android.support.v4.view.ViewPager;
import android.view.ViewGroup;
import android.widget.TextView;

import com.evvefen.ffandget.ui.activity.MainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static com.evvefen.ffandget.TestSupport.clearPreferences;
import static com.evvefen.ffandget.TestSupport.launchMain;
import static com.evvefen.ffandget.TestSupport.settle;
import static com.evvefen.ffandget.TestSupport.text;
import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Before
    public void setUp() throws Exception {
        clearPreferences();
    }

    @Test
    public void startShowsBalanceAndThreeTabs() {
        MainActivity activity = launchMain();

        assertEquals("0", text(activity, R.id.main_coins_txt));
        assertEquals("CHOOSE COUPONS", tab(activity, 0).getText().toString());
        assertEquals("EARN COINS", tab(activity, 1).getText().toString());
        assertEquals("HOW IT WORKS", tab(activity, 2).getText().toString());
    }

    @Test
    public void selectedTabTitleTurnsWhite() {
        MainActivity activity = launchMain();
        // Both colors are read as raw ARGB ints, the same form getCurrentTextColor returns, so
        // they can be compared directly.
        int white = activity.getResources().getColor(R.color.white);
        int white50 = activity.getResources().getColor(R.color.white_50);

        ((ViewPager) activity.findViewById(R.id.viewpager)).setCurrentItem(1);
        // settle lets the page-change callbacks run, so the strip has recolored its titles before
        // the checks.
        settle();

        assertEquals(white50, tab(activity, 0).getCurrentTextColor());
        assertEquals(white, tab(activity, 1).getCurrentTextColor());
        assertEquals(white50, tab(activity, 2).getCurrentTextColor());
    }

    /**
     * Relies on the strip having one child container whose children are the tab TextViews, in tab
     * order.
     */
    private static TextView tab(MainActivity activity, int position) {
        ViewGroup strip = (ViewGroup) activity.findViewById(R.id.tabs);
        return (TextView) ((ViewGroup) strip.getChildAt(0)).getChildAt(position);
    }
}
