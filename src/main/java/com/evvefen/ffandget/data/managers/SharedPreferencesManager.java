/*
 * Keeps the coin balance, spins left, last-spin time and first-launch flag in one private
 * preferences file named after the package, through static getters and setters. Two of the setters
 * apply deltas rather than values, so callers pass amounts to add or remove.
 */
package com.evvefen.ffandget.data.managers;

import android.content.Context;
import android.content.SharedPreferences;

import com.evvefen.ffandget.utils.SnapchatApplication;

/**
 * SharedPreferences.
 */

public class SharedPreferencesManager {
    private final static String KEY_COINS = "coins";

    private final static String KEY_TICKET = "ticket";

    private final static String KEY_START_TIMER = "start";

    private final static String KEY_INSTALLER = "installer";

    private static SharedPreferences sSharedPreferences;

    static {
        // Runs on first use of the class, so the application context must already be available by
        // then.
        Context context = SnapchatApplication.getContext();
        sSharedPreferences = context.getSharedPreferences(
                context.getPackageName(), Context.MODE_PRIVATE);
    }

    /**
     * Adds to the stored balance; a negative amount subtracts.
     */
    public static void putCoins(int coins) {
        int _coins = getCoins();
        _coins += coins;
        sSharedPreferences.edit().putInt(KEY_COINS, _coins).apply();
    }

    public static int getCoins() {
        return sSharedPreferences.getInt(KEY_COINS, 0);
    }

    /**
     * Subtracts, so putTicket(1) spends one spin and putTicket(-3) adds three, turning 0 into 3.
     */
    public static void putTicket(int ticket) {
        int _ticket = getTicket();
        _ticket -= ticket;
        sSharedPreferences.edit().putInt(KEY_TICKET, _ticket).apply();
    }

    public static int getTicket() {
        // A fresh install starts with 3 spins.
        return sSharedPreferences.getInt(KEY_TICKET, 3);
    }

    public static void putStartTimer(long start) {
        sSharedPreferences.edit().putLong(KEY_START_TIMER, start).apply();
    }

    public static long getStartTimer() {
        // -1 means no spin has been recorded yet.
        return sSharedPreferences.getLong(KEY_START_TIMER, -1);
    }

    public static void setInstaller() {
        sSharedPreferences.edit().putBoolean(KEY_INSTALLER, true).apply();
    }

    public static boolean getInstaller() {
        return sSharedPreferences.getBoolean(KEY_INSTALLER, false);
    }
}
