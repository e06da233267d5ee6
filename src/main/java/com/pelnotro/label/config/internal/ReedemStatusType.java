/*
 * Maps the status string of a redeemed reward to three states and shows the used and expired ones
 * on a redeem row as an icon and a text. Each static check asks one constant whether the redeem's
 * status equals its string. addRedeemUsedStatus picks its branch from those checks, so a null
 * redeem, a null status or any unknown status counts as none of the states.
 */
package com.pelnotro.label.config.internal;

import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;

import com.pelnotro.label.BFanLabelApplication;
import com.pelnotro.label.R;
import com.dorlelio.sdk.model.Redeem;

/**
 * States of a redeemed reward as Redeem.getStatus() gives them: bought but not activated yet,
 * activated (used), or expired before use.
 */
public enum ReedemStatusType {

    REDEEM_NOT_ACTIVE("not_active"),
    REDEEM_USED("used"),
    REDEEM_EXPIRED("expired");

    private final String status;

    ReedemStatusType(String status) {
        this.status = status;
    }

    public String getStatus() {
        return status;
    }

    /**
     * Calls equals on the constant's own string, so a null status from the redeem gives false
     * instead of an exception, and a null redeem gives false too.
     */
    private boolean isStatusOf(Redeem redeem) {
        return redeem != null && status.equals(redeem.getStatus());
    }

    public static boolean isNotRedeemActive(Redeem redeem) {
        return REDEEM_NOT_ACTIVE.isStatusOf(redeem);
    }

    public static boolean isRedeemUsed(Redeem redeem) {
        return REDEEM_USED.isStatusOf(redeem);
    }

    public static boolean isRedeemExpired(Redeem redeem) {
        return REDEEM_EXPIRED.isStatusOf(redeem);
    }

    /**
     * Shows the used or expired icon and text of a redeem row; any other state hides both.
     */
    public static void addRedeemUsedStatus(Redeem redeem, AppCompatImageView statusIcon, AppCompatTextView statusInfo) {
        if (statusIcon == null || statusInfo == null) {
            return;
        }

        if (isRedeemUsed(redeem)) {
            statusIcon.setImageResource(R.drawable.redeem_status_use_icon);
            statusInfo.setText(BFanLabelApplication.getContext().getString(R.string.redeem_status_used));
            statusIcon.setVisibility(View.VISIBLE);
            statusInfo.setVisibility(View.VISIBLE);
        } else if (isRedeemExpired(redeem)) {
            statusIcon.setImageResource(R.drawable.redeem_status_expired);
            statusInfo.setText(BFanLabelApplication.getContext().getString(R.string.redeem_status_expired));
            statusIcon.setVisibility(View.VISIBLE);
            statusInfo.setVisibility(View.VISIBLE);
        } else {
            statusIcon.setVisibility(View.GONE);
            statusInfo.setVisibility(View.GONE);
        }
    }
}
