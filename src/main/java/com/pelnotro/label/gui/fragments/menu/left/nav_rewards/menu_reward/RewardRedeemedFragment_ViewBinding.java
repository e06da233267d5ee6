/*
 * Assigns the fragment's pull-to-refresh layout and redeem container from the inflated view when
 * constructed. unbind sets both back to null and drops the target.
 */
package com.pelnotro.label.gui.fragments.menu.left.nav_rewards.menu_reward;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelnotro.label.R;

public class RewardRedeemedFragment_ViewBinding<T extends RewardRedeemedFragment> implements Unbinder {
  protected T target;

  @UiThread
  public RewardRedeemedFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.pullLayout = Utils.findRequiredViewAsType(source, R.id.pull_layout, "field 'pullLayout'", SwipeRefreshLayout.class);
    target.containerRedeems = Utils.findRequiredViewAsType(source, R.id.redeem_container, "field 'containerRedeems'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // After the first unbind the target is null, so a second call throws instead of passing
    // silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.pullLayout = null;
    target.containerRedeems = null;

    this.target = null;
  }
}
