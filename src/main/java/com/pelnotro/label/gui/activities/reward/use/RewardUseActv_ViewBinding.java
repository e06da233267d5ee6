/*
 * Connects the reward-use screen's six view fields to the views in its layout and clears them
 * again. The constructor finds each id inside the root view and assigns the cast widget to the
 * target. unbind nulls every field and then the target, so it can run only once. Both steps belong
 * on the UI thread, after inflation.
 */
package com.pelnotro.label.gui.activities.reward.use;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelnotro.label.R;

public class RewardUseActv_ViewBinding<T extends RewardUseActv> implements Unbinder {
    protected T target;

    /**
     * A missing id or a wrong widget type makes findRequiredViewAsType throw, with the field name
     * in its message.
     */
    @UiThread
    public RewardUseActv_ViewBinding(T target, View source) {
        this.target = target;

        target.rewardBlurImage = Utils.findRequiredViewAsType(source, R.id.reward_blur_image, "field 'rewardBlurImage'", AppCompatImageView.class);
        target.rewardImage = Utils.findRequiredViewAsType(source, R.id.reward_image, "field 'rewardImage'", AppCompatImageView.class);
        target.rewardCountTime = Utils.findRequiredViewAsType(source, R.id.reward_count_time, "field 'rewardCountTime'", AppCompatTextView.class);
        target.rewardHelpSupport = Utils.findRequiredViewAsType(source, R.id.reward_help_support, "field 'rewardHelpSupport'", AppCompatTextView.class);
        target.statusIcon = Utils.findRequiredViewAsType(source, R.id.status_icon, "field 'statusIcon'", AppCompatImageView.class);
        target.statusInfo = Utils.findRequiredViewAsType(source, R.id.status_info, "field 'statusInfo'", AppCompatTextView.class);
    }

    /**
     * A second call finds target null and throws IllegalStateException.
     */
    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.rewardBlurImage = null;
        target.rewardImage = null;
        target.rewardCountTime = null;
        target.rewardHelpSupport = null;
        target.statusIcon = null;
        target.statusInfo = null;

        this.target = null;
    }
}
