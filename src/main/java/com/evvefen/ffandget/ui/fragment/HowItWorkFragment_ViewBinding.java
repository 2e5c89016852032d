/*
 * Binds HowItWorkFragment's RecyclerView from the inflated layout and clears it on unbind. A
 * layout without how_it_work_recycler_view makes the constructor throw.
 */
package com.evvefen.ffandget.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evvefen.ffandget.R;

public class HowItWorkFragment_ViewBinding implements Unbinder {
  private HowItWorkFragment target;

  @UiThread
  public HowItWorkFragment_ViewBinding(HowItWorkFragment target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.how_it_work_recycler_view, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HowItWorkFragment target = this.target;
    // A second unbind throws, because the target reference is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
  }
}
