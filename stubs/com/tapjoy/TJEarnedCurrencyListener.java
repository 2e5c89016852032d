// Part of the Tapjoy SDK stand-in (see Tapjoy).
package com.tapjoy;

public interface TJEarnedCurrencyListener {
    void onEarnedCurrency(String currencyName, int amount);
}
