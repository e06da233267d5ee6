/*
 * Builds and posts status-bar notifications from a NotificationBody through a singleton that wraps
 * the first Context it receives. Creating that instance also registers the high-importance
 * "handstargame" channel on Android O and later, and systemNotification looks that channel up
 * before building anything. Each notification takes its ID, title and text from NotificationType
 * and is tagged and grouped by organization ID. Tapping it opens NotificationSplashScreen with the
 * event ID and click action, on top of a back stack built from MainAppActv's declared parents.
 */
package com.pelnotro.label.logic.services.notifications.system;

import android.annotation.TargetApi;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.graphics.Color;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.support.v4.app.NotificationCompat;
import android.support.v4.app.TaskStackBuilder;
import android.support.v4.content.ContextCompat;

import com.pelnotro.label.BFanLabelApplication;
import com.pelnotro.label.R;
import com.pelnotro.label.config.internal.NotificationType;
import com.pelnotro.label.gui.activities.main.MainAppActv;
import com.pelnotro.label.gui.activities.splash.NotificationSplashScreen;
import com.pelnotro.label.logic.models.NotificationBody;

/**
 * Utility class to show system notifications and manage system notifications channels
 */

public class SystemNotifications extends ContextWrapper {

    /**
     * Created once; later getInstance calls return it whatever Context they pass.
     */
    private static SystemNotifications instance = null;

    /**
     * synchronized stops concurrent first calls from building two instances.
     */
    public synchronized static SystemNotifications getInstance(Context base) {
        if (instance == null) {
            instance = new SystemNotifications(base);
        }
        return instance;
    }

    /**
     * The channel is created here so it exists before the first systemNotification call.
     */
    public SystemNotifications(Context base) {
        super(base);
        initNotificationChannel();
    }

    @TargetApi(Build.VERSION_CODES.M)
    public void systemNotification(NotificationBody notification) {
        if(notification != null) {
            Uri ringtoneNotification = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
            // The ID is also the PendingIntent request code below. Because of FLAG_CANCEL_CURRENT,
            // a newer notification with the same ID cancels the older pending intent and carries
            // fresh extras.
            int notificationId = NotificationType.getNotificationId(notification);
            String title = NotificationType.getNotificationTitle(notification);
            String description = NotificationType.getNotificationBody(notification);

            NotificationCompat.Builder notificationBuilder;

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                // On O and later the builder must be tied to a channel, so it uses the one created
                // by initNotificationChannel.
                NotificationChannel channel = getNotificationManager().getNotificationChannel("handstargame");
                notificationBuilder = new NotificationCompat.Builder(BFanLabelApplication.getContext(), channel.getId());
            } else {
                notificationBuilder = new NotificationCompat.Builder(BFanLabelApplication.getContext());
            }

            // Icon / Color
            notificationBuilder.setDefaults(0);
            // setDefaults(0) above clears the default sound, vibration and lights, so only the
            // explicit settings below apply. Maximum priority drives heads-up display before O;
            // from O on, the channel's importance decides.
            notificationBuilder.setPriority(NotificationCompat.PRIORITY_MAX);
            notificationBuilder.setSmallIcon(R.drawable.notification_icon);
            notificationBuilder.setAutoCancel(true);
            // The LED blinks blue, 500 ms on and 500 ms off; on O and later the channel's red
            // light setting is used instead.
            notificationBuilder.setLights(Color.BLUE, 500, 500);
            notificationBuilder.setColor(ContextCompat.getColor(BFanLabelApplication.getContext(), R.color.primary));

            // Category
            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.KITKAT) {
                // "msg" is the message category, applied only from API 21 onward.
                notificationBuilder.setCategory("msg");
            }

            // Sound
            if (notification.isSound()) {
                notificationBuilder.setSound(ringtoneNotification);
            }

            // Vibrate
            if (notification.isVibrate()) {
                // The pattern alternates delay and vibration: a 500 ms wait, then three 500 ms
                // pulses separated by 500 ms pauses.
                notificationBuilder.setVibrate(new long[]{500, 500, 500, 500, 500, 500});
            }

            // Grouping
            notificationBuilder.setGroup(notification.getOrg_id());

            // Set large icon
            if (notification.getBitmap() != null) {
                // The large icon is optional; without a bitmap only the small icon shows.
                notificationBuilder.setLargeIcon(notification.getBitmap());
            }

            notificationBuilder.setContentTitle(title);
            notificationBuilder.setContentText(description);

            // Callback activity
            Intent backIntent = new Intent(BFanLabelApplication.getContext(), NotificationSplashScreen.class);
            // The event ID and click action reach NotificationSplashScreen as extras.
            backIntent.putExtra("EXTRA_EVENT_ID", notification.getEvent_id());
            backIntent.putExtra("EXTRA_NOTIFICATION_ACTION", notification.getClick_action());
            // NEW_TASK is needed because the activity starts from a notification, outside any
            // existing activity.
            backIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);

            // Prepare intent which is triggered if the
            // notification is selected
            TaskStackBuilder stackBuilder = TaskStackBuilder.create(BFanLabelApplication.getContext());
            // Places MainAppActv's declared parent activities beneath the splash screen in the
            // back stack.
            stackBuilder.addParentStack(MainAppActv.class);
            // Adds the Intent to the top of the stack
            stackBuilder.addNextIntent(backIntent);
            // Gets a PendingIntent containing the entire back stack
            PendingIntent pendingIntent =
                    stackBuilder.getPendingIntent(
                            notificationId,
                            PendingIntent.FLAG_CANCEL_CURRENT
                    );

            // Set the intent that will be fired when the user taps the notification
            notificationBuilder.setContentIntent(pendingIntent);
            // Big-text style lets the whole description show when the notification is expanded,
            // instead of one truncated line.
            notificationBuilder.setStyle(new NotificationCompat.BigTextStyle().bigText(description));

            // Tag and ID together identify a notification: the same organization ID and
            // notification ID replace the earlier one, while different tags let equal IDs coexist.
            getNotificationManager().notify(notification.getOrg_id(), notificationId, notificationBuilder.build());
        }
    }

    private void initNotificationChannel() {
        // Notification channels exist only from O onward; earlier versions skip this.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // The channel ID and name are the same string, and systemNotification looks the
            // channel up by that ID.
            NotificationChannel channel = new NotificationChannel(
                    "handstargame", "handstargame", NotificationManager.IMPORTANCE_HIGH);

            channel.enableLights(true);
            channel.setLightColor(Color.RED);
            channel.setShowBadge(true);
            channel.setLockscreenVisibility(Notification.VISIBILITY_PUBLIC);

            // Creating a channel that already exists leaves the user's settings for it unchanged.
            getNotificationManager().createNotificationChannel(channel);
        }
    }

    private NotificationManager getNotificationManager() {
        return (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
    }
}
