/*
 * Holds a drawable id and a string resource id for each way of earning coins; getData returns the
 * six entries in display order as a new list on each call.
 */
package com.evvefen.ffandget.data.model;

import com.evvefen.ffandget.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Model earn coins.
 */

public class EarnCoins {
    private int name;
    private int icon;

    /**
     * Takes icon before name, the reverse of the field order; both arguments are resource ids, not
     * the text or image itself.
     */
    public EarnCoins(int icon, int name) {
        this.icon = icon;
        this.name = name;
    }

    public int getName() {
        return name;
    }

    public void setName(int name) {
        this.name = name;
    }

    public int getIcon() {
        return icon;
    }

    public void setIcon(int icon) {
        this.icon = icon;
    }


    public static List<EarnCoins> getData() {
        List<EarnCoins> list = new ArrayList<>();
        list.add(new EarnCoins(R.drawable.back, R.string.quick_offers));
        list.add(new EarnCoins(R.drawable.lightning, R.string.pro_tasks));
        list.add(new EarnCoins(R.drawable.play, R.string.watch_video));
        list.add(new EarnCoins(R.drawable.spin, R.string.wheel_of_fortune));
        list.add(new EarnCoins(R.drawable.love, R.string.rate_us));
        list.add(new EarnCoins(R.drawable.user, R.string.share_with_friends));
        return list;
    }
}
