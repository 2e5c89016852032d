/*
 * Drives the earn-coins page of the main screen. Each test clears stored preferences, launches
 * MainActivity, selects page 1 and clicks a row. It then checks the started intent, a
 * notification, the stored coin balance or the balance text. Rewards are delivered by calling the
 * listeners the app registered with the SDK classes, so every test depends on the app registering
 * them during launch.
 */
package com.evvefen.ffandget;

import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;

import com.evvefen.ffandget.data.managers.SharedPreferencesManager;
import com.evvefen.ffandget.ui.activity.MainActivity;
import com.evvefen.ffandget.ui.activity.WheelActivity;
import com.my.offers.sdk.Models.BMReward;
import com.my.offers.sdk.MyOffersManager;
import com.tapjoy.TJPlacement;
import com.tapjoy.Tapjoy;
import com.vungle.publisher.EventListener;
import com.vungle.publisher.VunglePub;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

import static com.evvefen.ffandget.TestSupport.clearPreferences;
import static com.evvefen.ffandget.TestSupport.clickRow;
import static com.evvefen.ffandget.TestSupport.launchMain;
import static com.evvefen.ffandget.TestSupport.page;
import static com.evvefen.ffandget.TestSupport.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The EARN COINS rows, in the order of EarnCoins.getData. The SDK stand-ins keep the listeners the
 * app hands them, so each test plays the network's part through them.
 */
@RunWith(RobolectricTestRunner.class)
public class EarnCoinsFragmentTest {

    /**
     * These are adapter positions that clickRow scrolls to and clicks, so they must follow the
     * page's row order.
     */
    private static final int QUICK_OFFERS = 0, PRO_TASKS = 1, WATCH_VIDEO = 2, WHEEL = 3, RATE_US = 4, SHARE = 5;
    /**
     * Both the share text and the web fallback intent use this value, each adding its own scheme
     * in front.
     */
    private static final String STORE = "play.google.com/store/apps/details?id=com.evvefen.ffandget";

    private MainActivity activity;
    private RecyclerView rows;

    @Before
    public void setUp() throws Exception {
        clearPreferences();
        activity = launchMain();
        // Page 1 is the second tab. page selects it and returns its list, which must already exist
        // once the pager has settled.
        rows = page(activity, 1, R.id.earn_coins_recycler_view);
    }

    @Test
    public void wheelOfFortuneOpensTheWheel() {
        // Six rows, one per constant above. Adding a row breaks this count and may shift the
        // positions.
        assertEquals(6, rows.getAdapter().getItemCount());
        clickRow(rows, WHEEL);

        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(WheelActivity.class.getName(), started.getComponent().getClassName());
    }

    @Test
    public void shareSendsTheStoreLink() {
        clickRow(rows, SHARE);

        Intent sent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, sent.getAction());
        assertEquals("text/plain", sent.getType());
        assertEquals("App FF and Get Link: https://" + STORE, sent.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void rateUsAsksForStarsAndOpensTheMarket() {
        clickRow(rows, RATE_US);

        // The rating row is expected to post a notification with id 111 as well as start the
        // market intent.
        assertNotNull(shadowOf(notifications()).getNotification(111));
        assertEquals(Uri.parse("market://details?id=com.evvefen.ffandget"),
                shadowOf(activity).getNextStartedActivity().getData());
    }

    @Test
    public void rateUsOpensTheWebStoreWhereNothingHandlesMarketLinks() {
        Intent web = new Intent(Intent.ACTION_VIEW, Uri.parse("http://" + STORE));
        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new ActivityInfo();
        browser.activityInfo.packageName = "browser";
        browser.activityInfo.name = "Browser";
        // Only the web address gets a resolving activity. With checkActivities on, Robolectric
        // throws when an intent resolves to nothing, so the market intent fails and the app has to
        // fall back to the web intent.
        shadowOf(activity.getPackageManager()).addResolveInfoForIntent(web, browser);
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);

        clickRow(rows, RATE_US);

        assertEquals(web.getData(), shadowOf(activity).getNextStartedActivity().getData());
    }

    @Test
    public void quickOffersRewardsAddUpInTheBalance() {
        clickRow(rows, QUICK_OFFERS);
        assertTrue(MyOffersManager.isOfferWallShown());

        // Two rewards arrive in one callback, and 3 + 4 gives 7, so the app must add up every
        // amount rather than take the first.
        MyOffersManager.getRewardListener().onRewarded(Arrays.asList(new BMReward(3), new BMReward(4)));

        assertEquals(7, SharedPreferencesManager.getCoins());
        assertEquals("7", text(activity, R.id.main_coins_txt));
    }

    @Test
    public void rewardArrivingAfterTheScreenIsClosedIsKept() {
        // A second MainActivity is built and destroyed before the reward arrives. The 3 coins must
        // still reach preferences, so the crediting cannot depend on a live screen.
        Robolectric.buildActivity(MainActivity.class).setup().pause().stop().destroy();

        MyOffersManager.getRewardListener().onRewarded(Arrays.asList(new BMReward(3)));

        assertEquals(3, SharedPreferencesManager.getCoins());
    }

    @Test
    public void proTasksCurrencyMovesFromTapjoyToTheBalance() {
        clickRow(rows, PRO_TASKS);
        assertEquals("Offerwall", TJPlacement.getShown().getName());

        // Tapjoy's balance is set to the earned 5 first. After the callback it must be 0 while the
        // local balance reads 5, so the app both credits and clears the amount.
        Tapjoy.balance = 5;
        Tapjoy.getEarnedCurrencyListener().onEarnedCurrency("coins", 5);

        assertEquals(5, SharedPreferencesManager.getCoins());
        assertEquals("5", text(activity, R.id.main_coins_txt));
        assertEquals(0, Tapjoy.balance);
    }

    @Test
    public void tapjoyAmountOfZeroGivesNothing() {
        Tapjoy.getEarnedCurrencyListener().onEarnedCurrency("coins", 0);

        assertEquals(0, SharedPreferencesManager.getCoins());
        // A zero amount must leave the balance at 0 and produce no log line under the Tapjoy tag.
        assertTrue("nothing is spent on Tapjoy's side", ShadowLog.getLogsForTag("Tapjoy").isEmpty());
    }

    @Test
    public void completedVideoGivesTwoCoins() {
        // The counter is read first because VunglePub is a shared instance whose count may carry
        // over from earlier tests.
        int started = VunglePub.getInstance().getAdsStarted();
        clickRow(rows, WATCH_VIDEO);
        assertEquals(started + 1, VunglePub.getInstance().getAdsStarted());

        // A completed view must add exactly 2 coins, while the incomplete case below must add
        // none.
        reportView(true);

        assertEquals(2, SharedPreferencesManager.getCoins());
        assertEquals("2", text(activity, R.id.main_coins_txt));
    }

    @Test
    public void incompleteVideoGivesNothing() {
        clickRow(rows, WATCH_VIDEO);

        reportView(false);

        assertEquals(0, SharedPreferencesManager.getCoins());
    }

    @Test
    public void offlineTapOnlyTellsThereIsNoInternet() {
        ConnectivityManager connectivity =
                (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network is what Utils.isOnline treats as offline, so the click must only
        // show the toast and start nothing.
        shadowOf(connectivity).setActiveNetworkInfo(null);

        clickRow(rows, WHEEL);

        assertEquals("no internet", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    /**
     * Calls every listener registered with VunglePub. The second and third arguments are equal in
     * both calls, so between the two video tests only the completed flag differs.
     */
    private static void reportView(boolean completed) {
        for (EventListener listener : VunglePub.getInstance().getEventListeners()) {
            listener.onVideoView(completed, 30000, 30000);
        }
    }

    private NotificationManager notifications() {
        return (NotificationManager) activity.getSystemService(Context.NOTIFICATION_SERVICE);
    }
}
