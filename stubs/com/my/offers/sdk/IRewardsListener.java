// Part of the MyOffers SDK stand-in (see MyOffersManager).
package com.my.offers.sdk;

import com.my.offers.sdk.Models.BMReward;

import java.util.List;

public interface IRewardsListener {
    void onRewarded(List<BMReward> rewards);
}
