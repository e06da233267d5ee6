/*
 * Generated ButterKnife binding: the constructor looks up and casts the two views of
 * RewardGoodsFragment from the inflated layout, and unbind clears them.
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

public class RewardGoodsFragment_ViewBinding<T extends RewardGoodsFragment> implements Unbinder
{
    protected T target;


    @UiThread
    public RewardGoodsFragment_ViewBinding(T target, View source)
    {
        this.target = target;

        // findRequiredViewAsType throws if the id is missing or has another type, naming the field
        // in the message.
        target.pullLayout = Utils.findRequiredViewAsType(source, R.id.pull_layout, "field 'pullLayout'", SwipeRefreshLayout.class);
        target.containerRewards = Utils.findRequiredViewAsType(source, R.id.rewards_container, "field 'containerRewards'", LinearLayout.class);
    }


    @Override
    @CallSuper
    public void unbind()
    {
        T target = this.target;
        // A second unbind call fails here instead of passing silently.
        if (target == null)
        {
            throw new IllegalStateException("Bindings already cleared.");
        }

        target.pullLayout = null;
        target.containerRewards = null;

        this.target = null;
    }
}
