// Stand-in for a Tapjoy placement, part of the Tapjoy SDK stand-in (see Tapjoy). A requested
// placement becomes available and ready at once; showContent records which placement is shown.
package com.tapjoy;

import android.content.Context;

/**
 * Listener callbacks run synchronously on the calling thread; the Context passed in is ignored and
 * no content is ever fetched.
 */
public class TJPlacement {

    private static TJPlacement sShown;

    private final String mName;
    private final TJPlacementListener mListener;
    private boolean mReady;

    public TJPlacement(Context context, String name, TJPlacementListener listener) {
        mName = name;
        mListener = listener;
    }

    /**
     * Calls onRequestSuccess then onContentReady at once, whereas Tapjoy fetches content over the
     * network and calls back later.
     */
    public void requestContent() {
        mReady = true;
        mListener.onRequestSuccess(this);
        mListener.onContentReady(this);
    }

    public boolean isContentAvailable() {
        return mReady;
    }

    public boolean isContentReady() {
        return mReady;
    }

    public void showContent() {
        sShown = this;
        mListener.onContentShow(this);
    }

    public String getName() {
        return mName;
    }

    /** The placement shown last, or null. */
    public static TJPlacement getShown() {
        return sShown;
    }
}
