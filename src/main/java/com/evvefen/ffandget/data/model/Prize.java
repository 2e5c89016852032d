/*
 * Pairs a coin reward with a weight. WheelActivity walks getList in order, summing the weights to
 * pick a prize, and uses each prize's list position to set where the wheel stops.
 */
package com.evvefen.ffandget.data.model;

import java.util.ArrayList;
import java.util.List;

/**
 * Model prizes.
 */

public class Prize {
    private int mReward;
    private float mProbability;

    public Prize(int reward, float probability) {
        mReward = reward;
        mProbability = probability;
    }

    public float getProbability() {
        return mProbability;
    }

    public int getReward() {
        return mReward;
    }

    /**
     * Reordering entries changes both the odds and the sector the wheel lands on.
     */
    public static List<Prize> getList() {
        List<Prize> list = new ArrayList<>();
        list.add(new Prize(0, 0.6f));
        list.add(new Prize(1, 0.2f));
        list.add(new Prize(2, 0.2f));
        list.add(new Prize(3, 0.1f));
        list.add(new Prize(4, 0.1f));
        list.add(new Prize(0, 0.01f));
        return list;
    }
}
