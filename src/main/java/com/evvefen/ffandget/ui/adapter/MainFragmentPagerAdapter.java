/*
 * Supplies the three pages of the main pager and their tab titles. Positions 0, 1 and 2 map to the
 * coupon, earn-coins and how-it-works fragments, in the same order as the titles in tabTitle. The
 * FragmentManager given to the constructor holds the fragments that getItem creates.
 */
package com.evvefen.ffandget.ui.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.util.Log;

import com.evvefen.ffandget.ui.fragment.CouponFragment;
import com.evvefen.ffandget.ui.fragment.EarnCoinsFragment;
import com.evvefen.ffandget.ui.fragment.HowItWorkFragment;

public class MainFragmentPagerAdapter extends FragmentPagerAdapter {
    /**
     * This count must match the length of tabTitle and the cases in getItem. A larger value would
     * make getPageTitle throw and getItem return null.
     */
    private static int NUM_ITEMS = 3;
    final private String tabTitle[] = new String[]{"CHOOSE COUPONS", "EARN COINS", "HOW IT WORKS"};

    public MainFragmentPagerAdapter(FragmentManager fragmentManager) {
        super(fragmentManager);
    }

    // Returns total number of pages
    @Override
    public int getCount() {
        return NUM_ITEMS;
    }

    // Returns the fragment to display for that page
    @Override
    public Fragment getItem(int position) {
        Fragment fragment = null;
        // Logs each position for which a new fragment is requested.
        Log.d("TAG", "position " + position);
        // A position outside 0 to 2 matches no case, so the method returns null.
        switch (position) {
            case 0:
                fragment = CouponFragment.newInstance();
                break;
            case 1:
                fragment = EarnCoinsFragment.newInstance();
                break;
            case 2:
                fragment = HowItWorkFragment.newInstance();
                break;
        }
        return fragment;
    }

    // Returns the page title for the top indicator
    @Override
    public CharSequence getPageTitle(int position) {
        // A position outside 0 to 2 throws ArrayIndexOutOfBoundsException.
        return tabTitle[position];
    }

}
