/*
 * Pairs a friends count with a coin amount; getData builds the fixed set of five packages as a new
 * list on each call.
 */
package com.evvefen.ffandget.data.model;

import java.util.ArrayList;
import java.util.List;

/**
 * Model coupons.
 */

public class Coupon {

    private int mCoins;
    private int mFriends;

    public Coupon(int friends, int coins) {
        mFriends = friends;
        mCoins = coins;
    }

    public int getCoins() {
        return mCoins;
    }

    public void setCoins(int coins) {
        mCoins = coins;
    }

    public int getFriends() {
        return mFriends;
    }

    public void setFriends(int friends) {
        mFriends = friends;
    }


    /**
     * Coins per friend fall as packages grow: 10000/100 is 100, while 80000/1000 is 80.
     */
    public static List<Coupon> getData() {
        List<Coupon> list = new ArrayList<>();
        list.add(new Coupon(100, 10000));
        list.add(new Coupon(200, 18000));
        list.add(new Coupon(300, 26000));
        list.add(new Coupon(500, 40000));
        list.add(new Coupon(1000, 80000));
        return list;
    }
}
