// Stand-in for the Vungle video-ad SDK, an ad service that is not rebuilt here. Only the members
// the app calls. It calls no server and shows no video: once initialised it has an ad playable,
// playAd counts the ads started, and the listeners the app hands it are kept where a test, playing
// the network's part, can report how a view went.
package com.vungle.publisher;

import android.content.Context;

public class VunglePub {

    private static final VunglePub INSTANCE = new VunglePub();

    private EventListener[] mEventListeners = new EventListener[0];
    private boolean mInitialised;
    private int mAdsStarted;

    public static VunglePub getInstance() {
        return INSTANCE;
    }

    public void init(Context context, String appId) {
        mInitialised = true;
    }

    public void setEventListeners(EventListener... listeners) {
        mEventListeners = listeners;
    }

    public EventListener[] getEventListeners() {
        return mEventListeners;
    }

    public boolean isAdPlayable() {
        return mInitialised;
    }

    /**
     * Calls only onAdStart, whereas Vungle also calls onVideoView and onAdEnd itself when the
     * video closes; here a test must call those.
     */
    public void playAd() {
        mAdsStarted++;
        for (EventListener listener : mEventListeners) {
            listener.onAdStart();
        }
    }

    public int getAdsStarted() {
        return mAdsStarted;
    }
}
