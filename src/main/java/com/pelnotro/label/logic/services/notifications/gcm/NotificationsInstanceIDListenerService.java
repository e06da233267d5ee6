package com.pelnotro.label.logic.services.notifications.gcm;

import android.content.Intent;

import com.blankj.utilcode.util.LogUtils;
import com.google.android.gms.iid.InstanceIDListenerService;

/**
 * This service is responsible for handling the case that the Instance ID will be rotated
 * by the server. In most cases it is important to re-register.
 */
public class NotificationsInstanceIDListenerService extends InstanceIDListenerService {

    /**
     * Token is invalid and should refresh
     */
    @Override
    public void onTokenRefresh() {
        // Any token rotation re-runs the whole registration, which fetches a new token and sends
        // it to the server.
        LogUtils.i("GCM onTokenRefresh");
        // Fetch updated Instance ID token and notify our app's server of any changes (if applicable).
        Intent intent = new Intent(this, RegistrationIntentService.class);
        startService(intent);
    }
}
