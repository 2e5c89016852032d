/*
 * Shows earn-coins entries as list rows, each with an icon and a name, and reports taps to a
 * callback. The adapter copies the entries into its own list. onCreateViewHolder inflates a row
 * and gives the callback to a new holder. onBindViewHolder passes the entry at that position to
 * the holder. The holder's click listener hands back the entry last bound to it.
 */
package com.evvefen.ffandget.ui.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evvefen.ffandget.R;
import com.evvefen.ffandget.data.model.EarnCoins;

import java.util.ArrayList;
import java.util.List;

public class EarnCoinsAdapter extends RecyclerView.Adapter<EarnCoinsAdapter.EarnCoinsViewHolder> {

    /**
     * A private copy, so changes to the list the caller passed in are not seen. Only setData
     * replaces the contents.
     */
    private final List<EarnCoins> mData = new ArrayList<EarnCoins>();
    private CallBackEarnCoins mCallBackEarnCoins;

    public EarnCoinsAdapter(List<EarnCoins> data, CallBackEarnCoins callBackEarnCoins) {
        mData.addAll(data);
        mCallBackEarnCoins = callBackEarnCoins;
    }

    /**
     * Replaces the contents in place. A null argument throws after the old contents have already
     * been cleared.
     */
    public void setData(List<EarnCoins> data) {
        mData.clear();
        mData.addAll(data);
    }
    @Override
    public EarnCoinsViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_earn_coins, parent, false);
        return new EarnCoinsViewHolder(v, mCallBackEarnCoins);
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    @Override
    public void onBindViewHolder(EarnCoinsViewHolder holder, int position) {
        final EarnCoins earnCoins = mData.get(position);
        holder.onBind(earnCoins);
    }

    public static class EarnCoinsViewHolder extends RecyclerView.ViewHolder {
        private EarnCoins mEarnCoins;
        @BindView(R.id.item_earn_coins_icon_img)
        ImageView icon;
        @BindView(R.id.item_earn_coins_name_txt)
        TextView name;

        public EarnCoinsViewHolder(final View itemView, final CallBackEarnCoins callBackEarnCoins) {
            super(itemView);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // mEarnCoins is read when the tap happens, so a recycled row reports its
                    // current entry. A tap before any onBind passes null.
                    callBackEarnCoins.call(mEarnCoins);
                }
            });
            ButterKnife.bind(this, itemView);
        }

        public void onBind(EarnCoins earnCoins) {
            mEarnCoins = earnCoins;
            // setImageResource takes an int resource id, so getIcon must return a drawable id.
            icon.setImageResource(earnCoins.getIcon());
            name.setText(earnCoins.getName());
        }
    }

    public interface CallBackEarnCoins {
        void call(EarnCoins earnCoins);
    }
}
