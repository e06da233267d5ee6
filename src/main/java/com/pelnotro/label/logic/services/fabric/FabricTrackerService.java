package com.pelnotro.label.logic.services.fabric;

import android.support.v4.app.Fragment;

import com.crashlytics.android.answers.Answers;
import com.crashlytics.android.answers.ContentViewEvent;
import com.dorlelio.sdk.model.Partner;
import com.dorlelio.sdk.model.Sponsor;

/**
 * Reports the screens and sponsors the user opens to Fabric Answers as content views.
 */
public class FabricTrackerService {

    public static FabricTrackerService getInstance() {
        return FabricTrackerService.Loader.INSTANCE;
    }

    public void trackContent(String contentName, String contentType) {
        Answers.getInstance().logContentView(new ContentViewEvent()
                .putContentName(contentName)
                .putContentType(contentType));
    }

    /**
     * A fragment counts as a screen, named by its class.
     */
    public void fabricTracker(Fragment fragment) {
        if (fragment != null) {
            trackContent(fragment.getClass().getSimpleName(), "Screen");
        }
    }

    /**
     * Sponsors without details are not reported.
     */
    public void trackSponsor(Sponsor sponsor) {
        if (sponsor != null && sponsor.getDetails() != null) {
            trackContent(sponsor.getDetails().getName(), "Sponsor");
        }
    }

    /**
     * This overload reports partners with the type "Partner" even though it shares the name
     * trackSponsor.
     */
    public void trackSponsor(Partner partner) {
        if (partner != null && partner.getDetails() != null) {
            trackContent(partner.getDetails().getName(), "Partner");
        }
    }

    private static class Loader {
        static volatile FabricTrackerService INSTANCE = new FabricTrackerService();
    }
}
