/*
 * Binds WheelFragment's timer, drum and spin button from the inflated layout and routes
 * spin-button clicks to spin(). unbind clears the fields and removes the listener. The constructor
 * throws if any of the three views is missing.
 */
package com.evvefen.ffandget.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evvefen.ffandget.R;

public class WheelFragment_ViewBinding implements Unbinder {
  private WheelFragment target;

  /**
   * Kept so unbind can remove the click listener from the same view.
   */
  private View spinButtonView;

  @UiThread
  public WheelFragment_ViewBinding(final WheelFragment target, View source) {
    this.target = target;

    target.timer = Utils.findRequiredViewAsType(source, R.id.wheel_timer_txt, "field 'timer'", TextView.class);
    target.drum = Utils.findRequiredViewAsType(source, R.id.wheel_drum_img, "field 'drum'", ImageView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.wheel_spin_btn, "field 'spinButton' and method 'spin'");
    target.spinButton = Utils.castView(view, R.id.wheel_spin_btn, "field 'spinButton'", TextView.class);
    spinButtonView = view;
    // The debouncing listener drops further clicks until the main thread's next pass, so a quick
    // double tap calls spin() once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.spin();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    WheelFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.timer = null;
    target.drum = null;
    target.spinButton = null;

    // Removing the listener stops the view from holding a reference to the fragment after
    // unbinding.
    spinButtonView.setOnClickListener(null);
    spinButtonView = null;
  }
}
