// Stand-in for the Tapjoy offer-wall SDK, an ad service that is not rebuilt here. Only the members
// the app calls. It calls no server: connect succeeds at once, and the listener for earned currency
// is kept where a test, playing the network's part, can report earnings to it.
package com.tapjoy;

import android.content.Context;

import java.util.Hashtable;

public class Tapjoy {

    /** The currency balance held on Tapjoy's side; the network's part sets it. */
    public static int balance;

    private static TJEarnedCurrencyListener sEarnedCurrencyListener;

    public static void setDebugEnabled(boolean enable) {
    }

    public static void connect(Context context, String sdkKey, Hashtable<String, Object> flags,
                               TJConnectListener listener) {
        listener.onConnectSuccess();
    }

    public static void setEarnedCurrencyListener(TJEarnedCurrencyListener listener) {
        sEarnedCurrencyListener = listener;
    }

    public static TJEarnedCurrencyListener getEarnedCurrencyListener() {
        return sEarnedCurrencyListener;
    }

    /**
     * Works on the local balance and always reports the currency as "coins", whereas Tapjoy asks
     * its server and reports the real currency name.
     */
    public static void spendCurrency(int amount, TJSpendCurrencyListener listener) {
        if (amount > balance) {
            listener.onSpendCurrencyResponseFailure("Balance too low");
            return;
        }
        balance -= amount;
        listener.onSpendCurrencyResponse("coins", balance);
    }
}
