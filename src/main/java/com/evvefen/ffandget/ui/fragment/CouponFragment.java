/*
 * Lists the coupons and runs the dialog chain for getting one. Tapping a row compares the coupon's
 * cost with the stored coin balance. A short balance shows how many coins are missing. Otherwise
 * the user goes through a confirm dialog, then a username prompt, then a congratulations dialog.
 * Only the OK button of that last dialog passes the negated cost to
 * SharedPreferencesManager.putCoins and asks the host MainActivity to update its coins. Cancelling
 * at any earlier step changes nothing.
 */
package com.evvefen.ffandget.ui.fragment;

import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evvefen.ffandget.R;
import com.evvefen.ffandget.data.managers.SharedPreferencesManager;
import com.evvefen.ffandget.data.model.Coupon;
import com.evvefen.ffandget.ui.activity.MainActivity;
import com.evvefen.ffandget.ui.adapter.CouponAdapter;

public class CouponFragment extends Fragment {
    @BindView(R.id.coupon_recycler_view)
    RecyclerView mRecyclerView;

    public static CouponFragment newInstance() {
        return new CouponFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_coupon, container, false);
        ButterKnife.bind(this, view);
        // The layout manager is set before the adapter so the list can lay out its rows as soon as
        // it has data.
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        final CouponAdapter couponAdapter = new CouponAdapter(Coupon.getData(), new CouponAdapter.CallBackCoupon() {
            @Override
            public void call(Coupon coupon) {
                // For example, a 100-coin coupon with a balance of 30 gives 70, so the "missing"
                // dialog shows 70. With a balance of 100 the difference is 0, and an exact balance
                // counts as enough.
                int differenceCoins = coupon.getCoins() - SharedPreferencesManager.getCoins();
                if (differenceCoins > 0) {
                    createDialogNoFriends(differenceCoins);
                } else {
                    createDialogYesFriends(coupon.getCoins());
                }
            }
        });
        mRecyclerView.setAdapter(couponAdapter);
        return view;
    }

    /**
     * Only tells the user the shortfall. Its single button just cancels the dialog.
     */
    private void createDialogNoFriends(int coins) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setMessage("You miss " + coins + " coins")
                .setNegativeButton("\u041e\u041a", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.cancel();
                    }
                });
        //creating alert box and showing to user
        AlertDialog alert = builder.create();
        // getButton is called only after show, because AlertDialog creates its buttons when it is
        // shown and returns null before then.
        alert.show();
        Button button = alert.getButton(DialogInterface.BUTTON_NEGATIVE);
        button.setTextColor(Color.rgb(255, 152, 0));
    }

    /**
     * The cost is final so the OK handler can carry it to the username prompt.
     */
    private void createDialogYesFriends(final int coins) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setMessage("Are you sure you want to get this coupon?")
                .setPositiveButton("\u041e\u041a", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialogInterface, int id) {
                        // Opens the next dialog before dismissing this one, so the chain carries
                        // the cost forward.
                        createDialogUserName(coins);
                        dialogInterface.dismiss();
                    }
                })
                .setNegativeButton("CANCEL", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.cancel();
                    }
                });
        //creating alert box and showing to user
        AlertDialog alert = builder.create();
        alert.show();
        Button button = alert.getButton(DialogInterface.BUTTON_NEGATIVE);
        button.setTextColor(Color.rgb(255, 152, 0));
        Button button2 = alert.getButton(DialogInterface.BUTTON_POSITIVE);
        button2.setTextColor(Color.rgb(255, 152, 0));

    }

    /**
     * Shows a text field with a hint inside a dialog. OK moves on to the congratulations dialog
     * with the same cost, and CANCEL ends the flow.
     */
    private void createDialogUserName(final int coins) {
        final EditText edittext = new EditText(getActivity());
        edittext.setHint("Please enter your Snapchat username");
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setView(edittext)

                .setPositiveButton("\u041e\u041a", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialogInterface, int id) {
                        // The cost travels unchanged to the last dialog, where it is finally
                        // charged.
                        createDialogCongratulations(coins);
                    }
                })
                .setNegativeButton("CANCEL", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.cancel();
                    }
                });
        //creating alert box and showing to user
        AlertDialog alert = builder.create();
        alert.show();
        Button button = alert.getButton(DialogInterface.BUTTON_NEGATIVE);
        button.setTextColor(Color.rgb(255, 152, 0));
        Button button2 = alert.getButton(DialogInterface.BUTTON_POSITIVE);
        button2.setTextColor(Color.rgb(255, 152, 0));

    }

    /**
     * Last step of the chain. This dialog has no cancel button, and only its OK handler changes
     * the balance.
     */
    private void createDialogCongratulations(final int coins) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setMessage("Congratulations! You will receive your friends during 24 hours")
                .setPositiveButton("\u041e\u041a", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialogInterface, int id) {
                        // The negated cost is passed, so this call sees a 100-coin coupon as -100.
                        SharedPreferencesManager.putCoins(-coins);
                        // Assumes the fragment is hosted by MainActivity. A different host would
                        // throw ClassCastException, and a detached fragment gives null.
                        MainActivity mainActivity = (MainActivity) getActivity();
                        mainActivity.updateCoins();
                    }
                });
        //creating alert box and showing to user
        AlertDialog alert = builder.create();
        alert.show();
        Button button = alert.getButton(DialogInterface.BUTTON_POSITIVE);
        button.setTextColor(Color.rgb(255, 152, 0));
    }
}
