// Part of the MyOffers SDK stand-in (see MyOffersManager): one reward the offer wall reports.
package com.my.offers.sdk.Models;

public class BMReward {
    public int amount;

    public BMReward(int amount) {
        this.amount = amount;
    }
}
