/*
 * Connects the reward-details screen's fields to their views and later releases them. The
 * constructor looks up ten views by id inside the given root view and stores each one, cast to its
 * widget type, into the matching field of the target. unbind sets the same fields to null and then
 * drops the target, so the binding can be used only once. It must run on the UI thread, after the
 * layout that holds these ids has been inflated.
 */
package com.pelnotro.label.gui.activities.reward.details;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.FloatingActionButton;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelnotro.label.R;

public class RewardDetailsActv_ViewBinding<T extends RewardDetailsActv> implements Unbinder {
    protected T target;

    /**
     * Utils.findRequiredViewAsType throws if an id is missing from source or has the wrong type,
     * and names the field in its message, so a layout change that drops or retypes a view fails
     * here rather than later on a null field.
     */
    @UiThread
    public RewardDetailsActv_ViewBinding(T target, View source) {
        this.target = target;

        target.rewardContainerTopView = Utils.findRequiredViewAsType(source, R.id.reward_container_top_view, "field 'rewardContainerTopView'", LinearLayout.class);
        target.rewardSponsor = Utils.findRequiredViewAsType(source, R.id.reward_sponsor, "field 'rewardSponsor'", AppCompatImageView.class);
        target.rewardExpiredDate = Utils.findRequiredViewAsType(source, R.id.reward_expired_time, "field 'rewardExpiredDate'", AppCompatTextView.class);
        target.rewardImage = Utils.findRequiredViewAsType(source, R.id.reward_image, "field 'rewardImage'", AppCompatImageView.class);
        target.rewardPoints = Utils.findRequiredViewAsType(source, R.id.reward_points, "field 'rewardPoints'", AppCompatTextView.class);
        target.rewardType = Utils.findRequiredViewAsType(source, R.id.reward_type, "field 'rewardType'", AppCompatTextView.class);
        target.rewardDescription = Utils.findRequiredViewAsType(source, R.id.reward_description, "field 'rewardDescription'", AppCompatTextView.class);
        target.rewardDescriptionContainer = Utils.findRequiredViewAsType(source, R.id.reward_description_container, "field 'rewardDescriptionContainer'", LinearLayout.class);
        target.rewardActionButton = Utils.findRequiredViewAsType(source, R.id.reward_action_button, "field 'rewardActionButton'", FloatingActionButton.class);
        target.rewardActionTxt = Utils.findRequiredViewAsType(source, R.id.reward_action_txt, "field 'rewardActionTxt'", AppCompatTextView.class);
    }

    /**
     * Clearing the target last makes a second call see null and throw, instead of silently
     * repeating the work.
     */
    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.rewardContainerTopView = null;
        target.rewardSponsor = null;
        target.rewardExpiredDate = null;
        target.rewardImage = null;
        target.rewardPoints = null;
        target.rewardType = null;
        target.rewardDescription = null;
        target.rewardDescriptionContainer = null;
        target.rewardActionButton = null;
        target.rewardActionTxt = null;

        this.target = null;
    }
}
