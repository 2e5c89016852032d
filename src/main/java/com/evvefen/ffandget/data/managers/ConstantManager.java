/*
 * Keys for the ad and offer SDKs, kept as string constants.
 */
package com.evvefen.ffandget.data.managers;

/**
 * Constants.
 */

public interface ConstantManager {
    String TAP_JOY_SDK_KEY = "YOUR_TAPJOY_SDK_KEY";
    String MY_OFFER_KEY = "YOUR_MY_OFFER_KEY";
    String VUNGLE = "YOUR_VUNGLE_APP_ID";
}
