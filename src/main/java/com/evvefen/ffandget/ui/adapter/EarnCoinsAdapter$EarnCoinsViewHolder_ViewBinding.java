/*
 * Fills an earn-coins row holder's icon image and name text fields from views found by id in the
 * row view, and clears them again on unbind. Each required lookup throws if the row layout lacks
 * that id.
 */
package com.evvefen.ffandget.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evvefen.ffandget.R;

public class EarnCoinsAdapter$EarnCoinsViewHolder_ViewBinding implements Unbinder {
  private EarnCoinsAdapter.EarnCoinsViewHolder target;

  @UiThread
  public EarnCoinsAdapter$EarnCoinsViewHolder_ViewBinding(EarnCoinsAdapter.EarnCoinsViewHolder target,
      View source) {
    this.target = target;

    target.icon = Utils.findRequiredViewAsType(source, R.id.item_earn_coins_icon_img, "field 'icon'", ImageView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.item_earn_coins_name_txt, "field 'name'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EarnCoinsAdapter.EarnCoinsViewHolder target = this.target;
    // Once target has been nulled, any further unbind call throws instead of clearing the fields
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.icon = null;
    target.name = null;
  }
}
