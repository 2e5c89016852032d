/*
 * Connects WheelActivity's views to its fields and click handlers, and later undoes that link. The
 * constructor finds the coins text, timer text, drum image and spin button by id inside a source
 * view and stores them on the activity. It also sends taps on the spin button to spin and taps on
 * the back image to back. unbind clears those fields and both listeners, and it may run only once
 * per instance.
 */
package com.evvefen.ffandget.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evvefen.ffandget.R;

public class WheelActivity_ViewBinding implements Unbinder {
  private WheelActivity target;

  private View view2131427438;

  private View view2131427433;

  @UiThread
  public WheelActivity_ViewBinding(WheelActivity target) {
    // Searches from the window's decor view, so the activity's content view must already be set;
    // otherwise the required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WheelActivity_ViewBinding(final WheelActivity target, View source) {
    this.target = target;

    View view;
    target.coins = Utils.findRequiredViewAsType(source, R.id.wheel_coins_txt, "field 'coins'", TextView.class);
    target.timer = Utils.findRequiredViewAsType(source, R.id.wheel_timer_txt, "field 'timer'", TextView.class);
    target.drum = Utils.findRequiredViewAsType(source, R.id.wheel_drum_img, "field 'drum'", ImageView.class);
    // A single lookup serves both the spinButton field and its click handler. The view is kept in
    // a field so unbind can detach the listener.
    view = Utils.findRequiredView(source, R.id.wheel_spin_btn, "field 'spinButton' and method 'spin'");
    target.spinButton = Utils.castView(view, R.id.wheel_spin_btn, "field 'spinButton'", TextView.class);
    view2131427438 = view;
    // ButterKnife's debouncing listener drops a tap that arrives while the previous one is still
    // pending, so a burst of taps does not start several spins.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.spin();
      }
    });
    view = Utils.findRequiredView(source, R.id.wheel_back_img, "method 'back'");
    view2131427433 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    WheelActivity target = this.target;
    // Clearing target first makes a second unbind call throw instead of silently clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.coins = null;
    target.timer = null;
    target.drum = null;
    target.spinButton = null;

    // Removing the listeners drops their references to the activity, which the anonymous handlers
    // capture.
    view2131427438.setOnClickListener(null);
    view2131427438 = null;
    view2131427433.setOnClickListener(null);
    view2131427433 = null;
  }
}
