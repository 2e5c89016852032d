// Stand-in for the MyOffers offer-wall SDK, an offer-wall service that is not rebuilt here. Only
// the members the app calls. It calls no server and shows no offers: showOfferWall records that
// the wall is open, and the reward listener is kept where a test, playing the network's part, can
// report rewards to it.
package com.my.offers.sdk;

import android.content.Context;

public class MyOffersManager {

    private static IRewardsListener sRewardListener;
    private static boolean sOfferWallShown;

    public static void setRewardListener(IRewardsListener listener) {
        sRewardListener = listener;
    }

    public static IRewardsListener getRewardListener() {
        return sRewardListener;
    }

    public static void init(Context context, String appId, String userId) {
    }

    public static void onResume(Context context) {
    }

    public static void onPause() {
    }

    public static void showOfferWall() {
        sOfferWallShown = true;
    }

    public static boolean isOfferWallShown() {
        return sOfferWallShown;
    }
}
