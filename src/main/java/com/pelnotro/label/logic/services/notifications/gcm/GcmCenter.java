/*
 * Gates push registration on Google Play services. initGCM checks availability against the given
 * activity and starts RegistrationIntentService to fetch and register a token only when that check
 * returns SUCCESS. The single shared instance comes from the nested holder class the first time
 * getInstance runs.
 */
package com.pelnotro.label.logic.services.notifications.gcm;

import android.app.Activity;
import android.content.Intent;

import com.blankj.utilcode.util.LogUtils;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;

public class GcmCenter {

    /**
     * Request code given to the Play services error dialog, so the activity can tell that dialog's
     * result apart from others.
     */
    private static final int PLAY_SERVICES_RESOLUTION_REQUEST = 9000;

    public static GcmCenter getInstance() {
        return Loader.INSTANCE;
    }

    /**
     * Check that Google Play services are available, then
     * retrieve a Google Cloud Messaging registration token
     */
    public void initGCM(Activity activity) {
        // If the check fails, this call starts no registration, even if the user then resolves the
        // problem from the dialog.
        if (checkPlayServices(activity)) {
            Intent intent = new Intent(activity, RegistrationIntentService.class);
            activity.startService(intent);
        }
    }

    private boolean checkPlayServices(Activity activity) {
        boolean isSuccess = false;
        GoogleApiAvailability googleAPI = GoogleApiAvailability.getInstance();
        int isAvailable = googleAPI.isGooglePlayServicesAvailable(activity);

        // Any result other than SUCCESS returns false: codes the user can resolve show the
        // library's error dialog, and the rest are only logged.
        if (isAvailable != ConnectionResult.SUCCESS) {
            if (googleAPI.isUserResolvableError(isAvailable)) {
                googleAPI.getErrorDialog(activity, isAvailable, PLAY_SERVICES_RESOLUTION_REQUEST).show();
            } else {
                LogUtils.i("This device is not supported. GCM is disabled");
            }
        } else {
            isSuccess = true;
        }

        return isSuccess;
    }

    /**
     * The holder class is loaded on the first getInstance call, so the instance is built lazily
     * and only once under class initialization.
     */
    private static class Loader {
        static volatile GcmCenter INSTANCE = new GcmCenter();
    }
}
