/*
 * Shows a list of ways to earn coins and links each row to an ad or offer network, a share or rate
 * intent, or the wheel screen. onCreate starts the Tapjoy, Vungle and MyOffers SDKs, and their
 * callbacks credit coins through upDateCoins, which stores the amount and asks the host
 * MainActivity to refresh. Tapjoy work is chained: a successful connect requests the Offerwall
 * placement, and failed connects and empty or failed placement responses are retried through one
 * main-thread handler after a delay. Row taps are acted on only while the device is online.
 */
package com.evvefen.ffandget.ui.fragment;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evvefen.ffandget.R;
import com.evvefen.ffandget.data.managers.ConstantManager;
import com.evvefen.ffandget.data.managers.NotificationApp;
import com.evvefen.ffandget.data.managers.SharedPreferencesManager;
import com.evvefen.ffandget.data.model.EarnCoins;
import com.evvefen.ffandget.ui.activity.MainActivity;
import com.evvefen.ffandget.ui.activity.WheelActivity;
import com.evvefen.ffandget.ui.adapter.EarnCoinsAdapter;
import com.evvefen.ffandget.utils.Utils;
import com.my.offers.sdk.IRewardsListener;
import com.my.offers.sdk.Models.BMReward;
import com.my.offers.sdk.MyOffersManager;
import com.tapjoy.TJActionRequest;
import com.tapjoy.TJConnectListener;
import com.tapjoy.TJEarnedCurrencyListener;
import com.tapjoy.TJError;
import com.tapjoy.TJPlacement;
import com.tapjoy.TJPlacementListener;
import com.tapjoy.TJSpendCurrencyListener;
import com.tapjoy.Tapjoy;
import com.vungle.publisher.EventListener;
import com.vungle.publisher.VunglePub;

import java.util.Hashtable;
import java.util.List;

public class EarnCoinsFragment extends Fragment {

    public static EarnCoinsFragment newInstance() {
        return new EarnCoinsFragment();
    }

    @BindView(R.id.earn_coins_recycler_view)
    RecyclerView mRecyclerView;

    /**
     * One shared Vungle instance: initVungle configures it, and the watch-video tap checks and
     * plays through it.
     */
    private final VunglePub vunglePub = VunglePub.getInstance();
    /**
     * Replaced by every requestTJ call, so the pro-tasks tap always uses the most recent
     * placement. It stays null until the first request after a successful connect.
     */
    private TJPlacement tjPlacement;
    /**
     * 30 s in ms, the pause before a failed Tapjoy connect or placement request is tried again.
     */
    private static final int RETRY_DELAY = 30000;
    /**
     * Runs the retry runnables on the main thread, so they touch fragment state from the UI
     * thread.
     */
    private final Handler retryHandler = new Handler(Looper.getMainLooper());
    /**
     * The isAdded check stops a retry once the fragment is detached, when getActivity() would
     * return null and initTapjoy would throw.
     */
    private final Runnable retryConnect = new Runnable() {
        @Override
        public void run() {
            if (isAdded()) initTapjoy();
        }
    };
    /**
     * Same guard as retryConnect, since requestTJ also reads getActivity().
     */
    private final Runnable retryRequest = new Runnable() {
        @Override
        public void run() {
            if (isAdded()) requestTJ();
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The three SDKs are set up once per fragment instance, before any view is built.
        initTapjoy();
        initVungle();
        initMyOffer();
    }

    /**
     * The host must be MainActivity, or the cast throws. The amount is stored first, then the
     * activity, if this fragment is still attached to one, refreshes its coin display.
     */
    private void upDateCoins(int coin) {
        SharedPreferencesManager.putCoins(coin);
        MainActivity mainActivity = (MainActivity) getActivity();
        if (mainActivity != null) mainActivity.updateCoins();
    }

    private void initMyOffer() {
        MyOffersManager.setRewardListener(new IRewardsListener() {
            @Override
            public void onRewarded(List<BMReward> someRewards) {
                // Sums the whole batch and credits it in one call: rewards of 5 and 10 give
                // upDateCoins(15). An empty list still calls upDateCoins with 0.
                int amount = 0;
                for (BMReward reward : someRewards) {
                    amount += reward.amount;
                }
                upDateCoins(amount);
            }
        });

        // The device's ANDROID_ID identifies the user to MyOffers, and initTapjoy passes the same
        // value to Tapjoy.
        String deviceId = Settings.Secure.getString(getActivity().getContentResolver(),
                Settings.Secure.ANDROID_ID);
        MyOffersManager.init(getActivity(), "YOUR_MYOFFERS_APP_ID", deviceId);
    }


    /**
     * Only onVideoView acts; the other callbacks are left empty.
     */
    private void initVungle() {
        vunglePub.init(getActivity(), ConstantManager.VUNGLE);
        vunglePub.setEventListeners(new EventListener() {
            @Override
            public void onAdStart() {

            }

            @Override
            public void onAdUnavailable(String s) {

            }

            @Override
            public void onAdEnd(boolean b) {

            }

            @Override
            public void onVideoView(boolean completedWatchingAd, int watchedMillis, int videoDurationMillis) {
                // Reward only a completed view
                if (completedWatchingAd) {
                    // Each completed view is worth a fixed 2 coins.
                    upDateCoins(2);
                }
            }

            @Override
            public void onAdPlayableChanged(boolean b) {
            }
        });
    }

    //init tapjoy publisher libraries
    private void initTapjoy() {
        Hashtable<String, Object> connectFlags = new Hashtable<String, Object>();
        connectFlags.put("TJC_OPTION_ENABLE_LOGGING", "false");
        // The device's ANDROID_ID is the Tapjoy user ID, as it is the MyOffers one. A device
        // without one passes no user ID.
        String deviceId = Settings.Secure.getString(getActivity().getContentResolver(),
                Settings.Secure.ANDROID_ID);
        if (deviceId != null) connectFlags.put("TJC_OPTION_USER_ID", deviceId);
        Tapjoy.setDebugEnabled(true);

        // The application context is passed, not the activity, so the SDK is not tied to this
        // screen's lifetime. Success leads to the placement request, failure to a delayed retry.
        Tapjoy.connect(getActivity().getApplicationContext(), ConstantManager.TAP_JOY_SDK_KEY, connectFlags, new TJConnectListener() {
            @Override
            public void onConnectSuccess() {
                // This listener does nothing with earned currency. The one that credits coins is
                // set in onResume.
                Tapjoy.setEarnedCurrencyListener(new TJEarnedCurrencyListener() {
                    @Override
                    public void onEarnedCurrency(String currencyName, int amount) {

                    }
                });
                // Tapjoy placements are requested only after a successful connect, so the request
                // is chained here.
                requestTJ();
            }

            @Override
            public void onConnectFailure() {
                // Retries after RETRY_DELAY on every failure, while this screen is attached.
                retryHandler.postDelayed(retryConnect, RETRY_DELAY);
            }
        });
    }

    // Offerwall related methods
    private void requestTJ() {
        tjPlacement = new TJPlacement(getActivity().getApplicationContext(), "Offerwall", new TJPlacementListener() {
            @Override
            public void onRequestSuccess(TJPlacement tjPlacement) {
                // Requests again after RETRY_DELAY until a response carries content. Failures do
                // the same, and a dismissal requests at once, so the offerwall stays loaded.
                if (!tjPlacement.isContentAvailable()) {
                    retryHandler.postDelayed(retryRequest, RETRY_DELAY);
                }
            }

            @Override
            public void onRequestFailure(TJPlacement tjPlacement, TJError tjError) {
                retryHandler.postDelayed(retryRequest, RETRY_DELAY);
            }

            @Override
            public void onContentReady(TJPlacement tjPlacement) {
                Log.d("TAG", "onContentReady");
            }

            @Override
            public void onContentShow(TJPlacement tjPlacement) {

            }

            @Override
            public void onContentDismiss(TJPlacement tjPlacement) {
                // Builds and requests a fresh placement at once, so the next pro-tasks tap has
                // content to show.
                requestTJ();
            }

            @Override
            public void onPurchaseRequest(TJPlacement tjPlacement, TJActionRequest tjActionRequest, String s) {

            }

            @Override
            public void onRewardRequest(TJPlacement tjPlacement, TJActionRequest tjActionRequest, String s, int i) {

            }
        });
        // Loading starts here. Results arrive through the listener above, and the pro-tasks tap
        // checks isContentReady before calling showContent.
        tjPlacement.requestContent();
    }

    @Override
    public void onResume() {
        super.onResume();
        //MyOffers
        MyOffersManager.onResume(getActivity());
        Tapjoy.setEarnedCurrencyListener(new TJEarnedCurrencyListener() {
            @Override
            public void onEarnedCurrency(String currencyName, int amount) {
                // Zero or negative amounts are ignored. A positive amount is stored locally first,
                // then the same amount is spent on the Tapjoy side, so the Tapjoy balance drops by
                // what was just credited: earning 20 stores 20 coins and spends 20.
                if (amount > 0) {
                    upDateCoins(amount);
                    Tapjoy.spendCurrency(amount, new TJSpendCurrencyListener() {
                        @Override
                        public void onSpendCurrencyResponse(String currencyName, int balance) {
                            // Only logged; the local coins were credited before this response
                            // arrived.
                            Log.i("Tapjoy", currencyName + ": " + balance);
                        }

                        @Override
                        public void onSpendCurrencyResponseFailure(String error) {
                            // The failure is only logged, and the local credit is not undone.
                            Log.i("Tapjoy", "spendCurrency error: " + error);
                        }
                    });
                }
            }
        });
    }

    @Override
    public void onPause() {
        // Pairs with MyOffersManager.onResume in onResume, so the SDK sees this screen's pause.
        super.onPause();
        //MyOffers
        MyOffersManager.onPause();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // The view is built fresh on each call, and ButterKnife fills mRecyclerView before it is
        // used.
        View view = inflater.inflate(R.layout.fragment_earn_coins, container, false);
        ButterKnife.bind(this, view);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        // EarnCoins.getData() supplies the rows, and the callback dispatches on each tapped row.
        EarnCoinsAdapter earnCoinsAdapter = new EarnCoinsAdapter(EarnCoins.getData(), new EarnCoinsAdapter.CallBackEarnCoins() {
            @Override
            public void call(EarnCoins earnCoins) {
                // Every action, including sharing, rating and the wheel, is blocked while offline,
                // and a toast is shown instead.
                if (Utils.isOnline(getActivity())) {

                    // Dispatches on the row's name string resource ID. A name that matches no case
                    // does nothing.
                    switch (earnCoins.getName()) {
                        case R.string.pro_tasks:
                            // Shown only once the placement has content. Otherwise the tap is
                            // logged and nothing opens, while requestTJ's retries keep loading.
                            if (tjPlacement != null && tjPlacement.isContentReady())
                                tjPlacement.showContent();
                            Log.d("TAG", "pro_tasks");
                            break;
                        case R.string.quick_offers:
                            MyOffersManager.showOfferWall();
                            Log.d("TAG", "quick_offers");
                            break;
                        case R.string.watch_video:
                            // A tap while no ad is playable does nothing.
                            if (vunglePub.isAdPlayable()) {
                                vunglePub.playAd();
                            }
                            break;
                        case R.string.share_with_friends:
                            share();
                            Log.d("TAG", "share_with_friends");
                            break;
                        case R.string.rate_us:
                            rateUs();
                            Log.d("TAG", "rate_us");
                            break;
                        case R.string.wheel_of_fortune:
                            // Opens the wheel screen, where spins and their coins are handled.
                            startActivity(new Intent(getActivity(), WheelActivity.class));
                            Log.d("TAG", "wheel_of_fortune");
                            break;
                    }
                } else {
                    Toast.makeText(getActivity(), "no internet", Toast.LENGTH_SHORT).show();
                }
            }
        });
        mRecyclerView.setAdapter(earnCoinsAdapter);
        return view;
    }

    /**
     * Sends plain text with the app name and a store link built from this package name, and the
     * system picks or asks for the receiving app.
     */
    private void share() {
        Intent sendIntent = new Intent();
        sendIntent.setAction(Intent.ACTION_SEND);
        sendIntent.putExtra(Intent.EXTRA_TEXT, "App " + getResources().getString(R.string.app_name) + " Link: https://play.google.com/store/apps/details?id=" + getActivity().getPackageName());
        sendIntent.setType("text/plain");
        startActivity(sendIntent);
    }

    private void rateUs() {
        // The rate-us notification is posted before the store is opened.
        NotificationApp.notificationRateUs(getActivity());
        Uri uri = Uri.parse("market://details?id=" + getActivity().getPackageName());
        Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
        // NO_HISTORY keeps the store page off the back stack once the user leaves it, and
        // NEW_DOCUMENT with MULTIPLE_TASK opens it in its own task rather than inside this app's
        // task.
        goToMarket.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY |
                Intent.FLAG_ACTIVITY_NEW_DOCUMENT |
                Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
        try {
            startActivity(goToMarket);
        } catch (ActivityNotFoundException e) {
            startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse("http://play.google.com/store/apps/details?id=" + getActivity().getPackageName())));
        }
    }

}
