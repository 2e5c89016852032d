/*
 * Binds EarnCoinsFragment's RecyclerView field from an inflated view and clears it on unbind. The
 * constructor throws if the view lacks earn_coins_recycler_view.
 */
package com.evvefen.ffandget.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evvefen.ffandget.R;

public class EarnCoinsFragment_ViewBinding implements Unbinder {
  private EarnCoinsFragment target;

  @UiThread
  public EarnCoinsFragment_ViewBinding(EarnCoinsFragment target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.earn_coins_recycler_view, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EarnCoinsFragment target = this.target;
    // Unbinding twice throws, because the first call drops the target reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
  }
}
