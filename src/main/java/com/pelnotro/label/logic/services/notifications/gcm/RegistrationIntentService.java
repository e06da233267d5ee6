/*
 * Fetches a push instance ID token on the IntentService worker thread, stores it in AppPreferences
 * and passes it to AmazonService for server-side registration. Both GcmCenter.initGCM and the
 * token-refresh listener start this service, and each start repeats the full fetch, store and
 * register sequence. A failure in any step goes to AppExceptionManager.
 */
package com.pelnotro.label.logic.services.notifications.gcm;

import android.app.IntentService;
import android.content.Intent;

import com.pelnotro.label.logic.manager.exception.AppExceptionManager;
import com.pelnotro.label.logic.preferences.AppPreferences;
import com.pelnotro.label.logic.services.amazon.AmazonService;
import com.blankj.utilcode.util.LogUtils;
import com.google.android.gms.gcm.GoogleCloudMessaging;
import com.google.android.gms.iid.InstanceID;

/**
 * Register for push notifications
 */
public class RegistrationIntentService extends IntentService {

    private static final String TAG = "RegistrationIntentService";
    private static final String GOOGLE_PROJECT_ID = "YOUR_GCM_SENDER_ID"; /* GCM sender ID */

    public RegistrationIntentService() {
        super(TAG);
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        try {
            InstanceID instanceID = InstanceID.getInstance(this);
            // getToken blocks on network I/O, which is why it runs in onHandleIntent and not on
            // the main thread.
            String token = instanceID.getToken(GOOGLE_PROJECT_ID, GoogleCloudMessaging.INSTANCE_ID_SCOPE, null);
            // The token is saved before the server call, so it is kept even if registration
            // through AmazonService throws.
            AppPreferences.getInstance().setGCMToken(token);
            LogUtils.i("GCM Registration Token received");
            sendRegistrationToServer(token);

        } catch (Exception ex) {
            AppExceptionManager.getInstance().processException(ex);
        }
    }

    private void sendRegistrationToServer(String token) {
        // The token is passed together with a fixed string second argument.
        AmazonService.getInstance().register(token, "YOUR_SNS_PLATFORM_APPLICATION_ARN");
    }
}
