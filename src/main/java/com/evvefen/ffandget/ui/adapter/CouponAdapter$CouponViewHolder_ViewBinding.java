/*
 * Fills a coupon row holder's friends and coins text fields from views found by id in the row
 * view, and clears them again on unbind. Each required lookup throws if the row layout lacks that
 * id.
 */
package com.evvefen.ffandget.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evvefen.ffandget.R;

public class CouponAdapter$CouponViewHolder_ViewBinding implements Unbinder {
  private CouponAdapter.CouponViewHolder target;

  @UiThread
  public CouponAdapter$CouponViewHolder_ViewBinding(CouponAdapter.CouponViewHolder target,
      View source) {
    this.target = target;

    target.friends = Utils.findRequiredViewAsType(source, R.id.item_friends_txt, "field 'friends'", TextView.class);
    target.coins = Utils.findRequiredViewAsType(source, R.id.item_friends_coins, "field 'coins'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CouponAdapter.CouponViewHolder target = this.target;
    // Once target has been nulled, any further unbind call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.friends = null;
    target.coins = null;
  }
}
