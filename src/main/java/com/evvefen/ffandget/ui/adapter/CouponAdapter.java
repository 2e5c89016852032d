/*
 * Shows coupons as list rows, each with its friends count and coin cost, and reports taps to a
 * callback. The adapter keeps its own copy of the coupons. onCreateViewHolder inflates a row and
 * gives the callback to a new holder. onBindViewHolder passes the coupon at that position to the
 * holder. The holder's click listener hands back whichever coupon it was last bound to.
 */
package com.evvefen.ffandget.ui.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evvefen.ffandget.R;
import com.evvefen.ffandget.data.model.Coupon;

import java.util.ArrayList;
import java.util.List;

public class CouponAdapter extends RecyclerView.Adapter<CouponAdapter.CouponViewHolder> {

    /**
     * A private copy, so later edits to the caller's list do not show up here. Only setData
     * replaces the contents.
     */
    private final List<Coupon> mData = new ArrayList<>();
    private CallBackCoupon mCallBackCoupon;

    public CouponAdapter(List<Coupon> data, CallBackCoupon callBackCoupon) {
        // The list passed in must not be null, since addAll would throw.
        mData.addAll(data);
        mCallBackCoupon = callBackCoupon;
    }

    public void setData(List<Coupon> data) {
        mData.clear();
        mData.addAll(data);
    }

    @Override
    public CouponViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_coupon, parent, false);
        return new CouponViewHolder(v, mCallBackCoupon);
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    @Override
    public void onBindViewHolder(CouponViewHolder holder, int position) {
        final Coupon coupon = mData.get(position);
        holder.onBind(coupon);
    }

    public static class CouponViewHolder extends RecyclerView.ViewHolder {
        private Coupon mCoupon;
        @BindView(R.id.item_friends_txt)
        TextView friends;
        @BindView(R.id.item_friends_coins)
        TextView coins;

        public CouponViewHolder(final View itemView, final CallBackCoupon callBackCoupon) {
            super(itemView);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // mCoupon is read at tap time, so a recycled row reports the coupon it shows
                    // now. A tap before the first onBind passes null.
                    callBackCoupon.call(mCoupon);
                }
            });
            // Binding runs after the listener is set. The listener does not touch the bound
            // fields, so this order is harmless.
            ButterKnife.bind(this, itemView);
        }

        public void onBind(Coupon coupon) {
            mCoupon = coupon;
            // String.valueOf turns the values into text before they are shown.
            friends.setText(String.valueOf(coupon.getFriends()));
            coins.setText(String.valueOf(coupon.getCoins()));
        }
    }

    public interface CallBackCoupon {
        void call(Coupon coupon);
    }
}
