/*
 * Receives push messages and routes them by their click action. The JSON in the bundle's "payload"
 * string is parsed into a NotificationBody. Score-refresh messages are posted to the app bus, and
 * every other message becomes a system notification only when the user's preference allows it.
 * Before notifying, the organization's logo is loaded as a bitmap through Glide on the main
 * thread, with the launcher icon used if loading fails, and SystemNotifications builds and posts
 * the result. Exceptions raised while parsing or dispatching within this call go to
 * AppExceptionManager instead of escaping the service.
 */
package com.pelnotro.label.logic.services.notifications.gcm;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.pelnotro.label.R;
import com.pelnotro.label.config.internal.NotificationType;
import com.pelnotro.label.logic.base.OrganizationCenter;
import com.pelnotro.label.logic.bus.AppBusProvider;
import com.pelnotro.label.logic.manager.exception.AppExceptionManager;
import com.pelnotro.label.logic.models.NotificationBody;
import com.pelnotro.label.logic.preferences.AppPreferences;
import com.pelnotro.label.logic.services.notifications.system.SystemNotifications;
import com.pelnotro.label.utils.gson.AppGson;
import com.pelnotro.label.utils.image.load.GlideApp;
import com.blankj.utilcode.util.LogUtils;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.google.android.gms.gcm.GcmListenerService;

/**
 * This service may be started by the Google Play services library to handle GCM
 * messages.
 * <p/>
 * Score refresh messages are posted to the AppBus; other messages are shown as a system notification
 * when notifications are enabled
 */
public class NotificationsGcmListenerService extends GcmListenerService {

    /**
     * When a message is received, parse its payload and dispatch it.
     *
     * @param from The sender's Sender ID
     * @param data All of the data bundle from the message
     */
    @Override
    public void onMessageReceived(@NonNull String from, @NonNull Bundle data) {
        // The sender ID is not used; only the data bundle decides what happens.
        handleMessage(data);
    }

    private void handleMessage(@NonNull Bundle data) {
        try {
            // Only the "payload" key is read. A missing key or an empty string leaves notification
            // null, so the message is dropped after logging.
            String response = data.getString("payload");
            LogUtils.i("Notification: " + response);

            NotificationBody notification = null;

            if (!TextUtils.isEmpty(response)) {
                notification = AppGson.getInstance().getGson().fromJson(response, NotificationBody.class);
            }

            // Messages with no click action are neither posted nor shown.
            if (notification != null && !TextUtils.isEmpty(notification.getClick_action())) {
                // The comparison with SCORE_REFRESH's type string is case-sensitive, and these
                // messages are posted even when notifications are disabled.
                if (notification.getClick_action().equals(NotificationType.SCORE_REFRESH.getType())) {
                    AppBusProvider.getInstance().postObject(notification);
                } else {
                    // The preference gates only the system notification, not the bus post above.
                    if (AppPreferences.getInstance().getEnableNotifications()) {
                        // Copied into a final local so the anonymous classes below can capture it.
                        final NotificationBody finalNotification = notification;
                        // The logo URL is resolved on the calling thread, before the work moves to
                        // the main looper.
                        String url = OrganizationCenter.getInstance().getOrganizationLogo(finalNotification.getOrg_id());

                        // Glide's into() with a target must run on the main thread, so the load is
                        // posted to the application's main looper.
                        Handler handler = new Handler(getApplication().getMainLooper());
                        handler.post(new Runnable() {
                            @Override
                            public void run() {
                                // Both callbacks below post the notification, so it appears
                                // whether or not the logo loads.
                                GlideApp
                                        .with(getApplicationContext())
                                        .asBitmap()
                                        .load(url)
                                        .into(new SimpleTarget<Bitmap>() {
                                            @Override
                                            public void onResourceReady(@NonNull Bitmap resource, Transition<? super Bitmap> transition) {
                                                // The loaded logo becomes the notification's large
                                                // icon.
                                                finalNotification.setBitmap(resource);
                                                SystemNotifications.getInstance(getApplication()).systemNotification(finalNotification);
                                            }

                                            @Override
                                            public void onLoadFailed(@Nullable Drawable errorDrawable) {
                                                super.onLoadFailed(errorDrawable);
                                                // Falls back to the launcher icon so the
                                                // notification still gets a large icon when the logo
                                                // cannot be loaded.
                                                Bitmap bitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.ic_launcher);
                                                finalNotification.setBitmap(bitmap);
                                                SystemNotifications.getInstance(getApplication()).systemNotification(finalNotification);
                                            }
                                        });
                            }
                        });
                    }
                }
            }
        } catch (Exception ex) {
            AppExceptionManager.getInstance().processException(ex);
        }
    }
}
