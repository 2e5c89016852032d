/*
 * Looks up MainActivity's tab strip, pager and coin text by id when constructed and stores them in
 * the activity's fields. unbind sets the same fields back to null. The binding keeps the activity
 * only between those two calls.
 */
package com.evvefen.ffandget.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.astuetz.PagerSlidingTabStrip;
import com.evvefen.ffandget.R;

public class MainActivity_ViewBinding implements Unbinder {
  private MainActivity target;

  @UiThread
  public MainActivity_ViewBinding(MainActivity target) {
    // This form searches the whole window, so it can only run after the activity has set its
    // content. Otherwise a required lookup finds nothing and throws.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MainActivity_ViewBinding(MainActivity target, View source) {
    this.target = target;

    target.tabsStrip = Utils.findRequiredViewAsType(source, R.id.tabs, "field 'tabsStrip'", PagerSlidingTabStrip.class);
    target.vpPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'vpPager'", ViewPager.class);
    target.coins = Utils.findRequiredViewAsType(source, R.id.main_coins_txt, "field 'coins'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MainActivity target = this.target;
    // target is set to null just below, so a binding can be unbound only once, and a second call
    // fails loudly.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabsStrip = null;
    target.vpPager = null;
    target.coins = null;
  }
}
