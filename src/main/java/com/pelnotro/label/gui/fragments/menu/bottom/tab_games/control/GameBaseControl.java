package com.pelnotro.label.gui.fragments.menu.bottom.tab_games.control;

import android.app.Activity;
import android.content.Intent;
import android.widget.RadioGroup;

import com.pelnotro.label.gui.activities.webview.GeneralWebviewActv;
import com.pelnotro.label.gui.fragments.menu.bottom.tab_games.adapter.GamesAdapter;
import com.pelnotro.label.logic.network.AppNetworkCheck;
import com.pelnotro.label.logic.services.fabric.FabricTrackerService;
import com.dorlelio.sdk.model.Partner;

/**
 * Shared behaviour of the game controls: redrawing the list, opening a partner's site and
 * locking or unlocking a group of answers.
 */
public class GameBaseControl {

    /**
     * Redraws the whole games list, so every row is bound again from its game details.
     */
    public void notifyAdapter(GamesAdapter adapter) {
        // A null adapter makes this a no-op.
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Opens the partner's site in the web screen, tracked like a partner tap in the partners list.
     */
    public void goToPartner(Activity activity, Partner partner) {
        // All checks must pass or nothing is tracked or opened, so a tap while offline is dropped
        // without tracking.
        if (activity != null && partner != null && partner.getDetails() != null
                && AppNetworkCheck.hasInternetConnection(activity, false)) {
            // Tracking comes first, so the tap is counted even if starting the web screen then
            // throws.
            FabricTrackerService.getInstance().trackSponsor(partner);

            Intent intent = new Intent(activity, GeneralWebviewActv.class);
            intent.putExtra("EXTRA_URL", partner.getDetails().getSite());
            intent.putExtra("EXTRA_TITLE", partner.getDetails().getName());
            activity.startActivity(intent);
        }
    }

    /**
     * Lets every answer of the group be picked again.
     */
    public void enableRadioButtons(RadioGroup radioGroup) {
        if (radioGroup != null) {
            // Only direct children are changed. A button wrapped in another layout inside the
            // group keeps its state.
            for (int i = 0; i < radioGroup.getChildCount(); i++) {
                radioGroup.getChildAt(i).setEnabled(true);
            }
        }
    }

    /**
     * Locks every answer of the group, so an answered or expired game takes no more taps.
     */
    public void disableRadioButtons(RadioGroup radioGroup) {
        if (radioGroup != null) {
            for (int i = 0; i < radioGroup.getChildCount(); i++) {
                radioGroup.getChildAt(i).setEnabled(false);
            }
        }
    }
}
