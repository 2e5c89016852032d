/*
 * Saves the application context in a static field during onCreate, so static code can reach it
 * through getContext.
 */
package com.evvefen.ffandget.utils;

import android.app.Application;
import android.content.Context;

/**
 * The app's Application. Keeps the application context for classes without one of their own,
 * such as SharedPreferencesManager.
 */
public class SnapchatApplication extends Application {

    private static Context sContext;

    @Override
    public void onCreate() {
        super.onCreate();
        sContext = getApplicationContext();
    }

    /**
     * Returns null until onCreate has run.
     */
    public static Context getContext() {
        return sContext;
    }
}
