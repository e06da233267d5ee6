/*
 * Shows in-app notifications as a snackbar on a CoordinatorLayout held by a process-wide
 * singleton. A screen must call registerListeners with its layout first. Until then, and for any
 * notification without an organization ID, showInternalNotification does nothing. The snackbar
 * shows a bold title and the body taken from NotificationType as HTML, has a dismiss action and
 * white text, and stays for 3000 ms.
 */
package com.pelnotro.label.logic.services.notifications.internal;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.Snackbar;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.pelnotro.label.BFanLabelApplication;
import com.pelnotro.label.R;
import com.pelnotro.label.config.internal.NotificationType;
import com.pelnotro.label.logic.models.NotificationBody;
import com.pelnotro.label.utils.general.AppUtils;

/**
 * Utility class to show internal notifications as a snack-bar
 */

@SuppressLint("StaticFieldLeak")
public class InternalNotifications {

    /**
     * Set by registerListeners and replaced on each call; the singleton holds this reference until
     * the next call.
     */
    private CoordinatorLayout coordinatorLayout;

    public static InternalNotifications getInstance() {
        return Loader.INSTANCE;
    }

    /**
     * Must be called before snackbars can appear. A later call with another layout sends later
     * snackbars to that layout instead.
     */
    public void registerListeners(CoordinatorLayout coordinatorLayout) {
        this.coordinatorLayout = coordinatorLayout;
    }

    public void showInternalNotification(NotificationBody notification) {
        // Notifications with no organization ID are ignored.
        if (notification != null && !TextUtils.isEmpty(notification.getOrg_id())) {
            internalNotificationsSnackBar(notification);
        }
    }

    /**
     * Show an internal notification using a snack-bar at the bottom of the main app screen
     */
    private void internalNotificationsSnackBar(NotificationBody notification) {
        if (coordinatorLayout != null && notification != null) {
            String title = NotificationType.getNotificationTitle(notification);
            String message = NotificationType.getNotificationBody(notification);

            // Bold title with the body on the next line; for example, title "A" and message "B"
            // give "<b>A</b><br>B".
            String body = "<b>" + title + "</b>" + "<br>" + message;

            // A custom duration of 3000 ms is used instead of one of the LENGTH constants.
            final Snackbar snackbar = Snackbar.make(coordinatorLayout, AppUtils.getInstance().fromHtml(body), 3000);

            snackbar.setActionTextColor(ContextCompat.getColor(BFanLabelApplication.getContext(), R.color.text_accent_color));
            // The dismiss action closes the snackbar before its 3000 ms have elapsed.
            snackbar.setAction(BFanLabelApplication.getContext().getString(R.string.button_dismiss), new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    snackbar.dismiss();
                }
            });

            // The snackbar's own text view is found by the support library's id so its text can be
            // set to white.
            TextView textView = (TextView) snackbar.getView().findViewById(R.id.snackbar_text);
            textView.setTextColor(Color.WHITE);

            snackbar.show();

           snackbar.setCallback(new Snackbar.Callback() {
                @Override
                public void onDismissed(Snackbar snackbar, int event) {
                    super.onDismissed(snackbar, event);
                }

                @Override
                public void onShown(Snackbar snackbar) {
                    super.onShown(snackbar);
                }
            });
        }
    }

    private static class Loader {
        static volatile InternalNotifications INSTANCE = new InternalNotifications();
    }
}
