package com.pelnotro.label.config.internal;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;

import com.pelnotro.label.BFanLabelApplication;
import com.pelnotro.label.R;
import com.pelnotro.label.gui.activities.event.EventActv;
import com.pelnotro.label.gui.activities.main.MainAppActv;
import com.pelnotro.label.logic.base.OrganizationCenter;
import com.pelnotro.label.logic.models.NotificationBody;
import com.pelnotro.label.utils.gson.AppGson;
import com.dorlelio.sdk.model.Event;

/**
 * Push notification actions (NotificationBody.getClick_action()) and the texts of a notification.
 */
public enum NotificationType {

    /**
     * Live score of a game: posted on the bus, never shown in the tray.
     */
    SCORE_REFRESH("SCORE_REFRESH");

    private final String type;

    NotificationType(String type) {
        this.type = type;
    }

    public String getType() {
        return type;
    }

    /**
     * Where a tapped notification leads: its event screen above the main screen when it names an
     * event, else the notifications screen. The calling splash screen is finished.
     */
    public static void notificationActionGo(Activity activity, String action, Event event) {
        Intent mainIntent = new Intent(activity, MainAppActv.class);

        if (event != null) {
            Intent eventIntent = new Intent(activity, EventActv.class);
            // EventActv parses "EXTRA_EVENT" back with Gson, so the event travels as its JSON
            // string.
            eventIntent.putExtra("EXTRA_EVENT", AppGson.getInstance().objectToJson(event));
            eventIntent.putExtra("EXTRA_ORGANIZATION",
                    AppGson.getInstance().objectToJson(OrganizationCenter.getInstance().getOrganization()));
            // Started as one back stack with the event screen on top, so back from it lands on the
            // main screen.
            activity.startActivities(new Intent[]{mainIntent, eventIntent});
        } else {
            mainIntent.putExtra("EXTRA_LEFT_MENU_KEY", R.id.nav_notif);
            activity.startActivity(mainIntent);
        }

        // Finished after the new screens start, so the caller does not stay in the back stack.
        activity.finish();
    }

    /**
     * One id per organization event and action, so a newer message about the same thing replaces
     * the one shown.
     */
    public static int getNotificationId(NotificationBody notification) {
        // A null event id or action turns into the text "null", so such messages still get an id;
        // event id 42 with SCORE_REFRESH hashes the key "42_SCORE_REFRESH".
        return (notification.getEvent_id() + "_" + notification.getClick_action()).hashCode();
    }

    /**
     * The app name when the message has no title.
     */
    public static String getNotificationTitle(NotificationBody notification) {
        // Null and empty titles both fall back.
        return TextUtils.isEmpty(notification.getTitle())
                ? BFanLabelApplication.getContext().getString(R.string.app_name) : notification.getTitle();
    }

    /**
     * "" when the message has no body.
     */
    public static String getNotificationBody(NotificationBody notification) {
        // Never null, so callers can set the result as it is.
        return TextUtils.isEmpty(notification.getBody()) ? "" : notification.getBody();
    }
}
