/*
 * Static helpers that read fields of an SDK Event, use the clock to decide whether it has started
 * or ended (with two-hour and eighteen-hour margins), and bind event data and click actions onto
 * Android views. Times are compared as whole seconds since the epoch. The click actions open
 * screens through one static Activity stored by registerActivity. A caller must therefore register
 * an activity before a user taps those views. Each listener reads the field at tap time, so it
 * uses whichever activity was registered last.
 */
package com.pelnotro.label.logic.base;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.pelnotro.label.BFanLabelApplication;
import com.pelnotro.label.R;
import com.pelnotro.label.gui.activities.webview.GeneralWebviewActv;
import com.pelnotro.label.logic.manager.exception.AppExceptionManager;
import com.pelnotro.label.utils.assets.AppAssets;
import com.pelnotro.label.utils.date.AppDateUtils;
import com.pelnotro.label.utils.general.AppUtils;
import com.pelnotro.label.utils.image.load.AppLoadImage;
import com.pelnotro.label.utils.share.AppShareInfo;
import com.dorlelio.sdk.model.Event;
import com.dorlelio.sdk.model.EventGameInfo;
import com.dorlelio.sdk.model.EventGameInfoTeam1;
import com.dorlelio.sdk.model.EventGameInfoTeam2;

public class EventCenter {
    @SuppressLint("StaticFieldLeak")
    private static Activity activity;

    public static String getOrganizationId(Event event) {
        // A null event and an empty org id both yield null, so callers get either a non-empty id
        // or null.
        String org_id = null;
        if (event != null && !TextUtils.isEmpty(event.getOrgId()))
            org_id = event.getOrgId();
        return org_id;
    }

    public static String getEventId(Event event) {
        String event_id = null;
        if (event != null && !TextUtils.isEmpty(event.getId()))
            event_id = event.getId();
        return event_id;
    }

    public static EventGameInfo getGameInfo(Event event) {
        // The event must not be null here; unlike the neighbouring getters there is no null check.
        return event.getGameInfo();
    }

    public static boolean eventIsStarted(Event event) {
        boolean has_started = false;
        if (event != null) {
            long event_time = event.getStartsAt();
            // Dividing by 1000 gives whole seconds since the epoch, the unit getStartsAt is
            // compared in; with startsAt 1000 and now 1000 the event counts as started.
            long current_time_millis = (long) (System.currentTimeMillis() / 1000);
            if (current_time_millis >= event_time) {
                has_started = true;
            } else {
                has_started = false;
            }
        }
        // A null event returns false.
        return has_started;
    }

    public static boolean eventIsDone(Event event) {
        boolean has_expired = false;
        if (event != null) {
            long max_time = event.getEndsAt();
            long current_time_millis = (long) (System.currentTimeMillis() / 1000);
            // Done when the end time has passed or the SDK flags the event finished. With endsAt
            // 5000, now 5001 gives true, and now 4000 with isFinished true also gives true. A null
            // event counts as not done.
            if ((current_time_millis <= max_time) && (!event.isFinished()))
                has_expired = false;
            else has_expired = true;
        }
        return has_expired;
    }

    public static boolean eventIsStarted_2hours_Back(Event event) {
        boolean has_started = false;
        if (event != null) {
            // 7200 seconds is two hours: with startsAt 10000 this returns true from 2800 onward.
            long event_time = event.getStartsAt() - 7200;
            long current_time_millis = (long) (System.currentTimeMillis() / 1000);
            if (current_time_millis >= event_time) {
                has_started = true;
            } else {
                has_started = false;
            }
        }
        return has_started;
    }

    public static boolean eventIsDone_2hours_Forward(Event event) {
        boolean has_expired = false;
        if (event != null) {
            // Adds two hours to the end, so with endsAt 10000 the event stays open until 17200,
            // unless it is flagged finished, which makes it done at once.
            long max_time = event.getEndsAt() + 7200;
            long current_time_millis = (long) (System.currentTimeMillis() / 1000);

            if ((current_time_millis <= max_time) && (!event.isFinished()))
                has_expired = false;
            else has_expired = true;
        }
        return has_expired;
    }

    public static boolean eventIsFinished_18hours_Back(Event event) {
        boolean is_finished = false;
        if (event != null) {
            // 64800 seconds is 18 hours. The result is true while now is at or before endsAt plus
            // that span: endsAt 10000 gives true up to 74800 and false after. isFinished is not
            // consulted here.
            long event_time = event.getEndsAt() + 64800;
            long current_time_millis = (long) (System.currentTimeMillis() / 1000);
            if (current_time_millis <= event_time) {
                is_finished = true;
            } else {
                is_finished = false;
            }
        }
        return is_finished;
    }


    public static void addBuyTicketsAction(View view, Event event) {
        // Shown only when a ticket URL exists and eventIsDone is false. It is hidden in every
        // other case, including a null event. The view itself must not be null.
        if ((event != null && event.getLinks() != null) && !TextUtils.isEmpty(event.getLinks().getTicketUrl()) && !eventIsDone(event)) {
            view.setVisibility(View.VISIBLE);
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        // Uses the activity registered at tap time. The title joins the localized
                        // tickets label and the decoded event title with a dash, and any failure
                        // goes to AppExceptionManager instead of propagating.
                        Intent intent = new Intent(activity, GeneralWebviewActv.class);
                        intent.putExtra("EXTRA_URL", event.getLinks().getTicketUrl());
                        intent.putExtra("EXTRA_TITLE", BFanLabelApplication.getContext().getString(R.string.nav_tickets) + " - " + AppUtils.getInstance().decodeString(event.getTitle()));
                        activity.startActivity(intent);
                    } catch (Exception ex) {
                        AppExceptionManager.getInstance().processException(ex);
                    }
                }
            });
        } else {
            view.setVisibility(View.GONE);
        }
    }

    public static void addToCalendarAction(View view, Event event) {
        // Shown only for a non-null event that is not done; AppShareInfo builds the calendar entry
        // using the registered activity.
        if (event != null && !eventIsDone(event)) {
            view.setVisibility(View.VISIBLE);
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        AppShareInfo.addEventToCalendar(activity, event);
                    } catch (Exception ex) {
                        AppExceptionManager.getInstance().processException(ex);
                    }
                }
            });
        } else {
            view.setVisibility(View.GONE);
        }
    }

    public static void addTitle(TextView textView, Event event) {
        // When the title is empty the text view is left untouched, so any earlier text remains.
        if (event != null && textView != null && !TextUtils.isEmpty(event.getTitle())) {
            textView.setText(AppUtils.getInstance().decodeString(event.getTitle()));
        }
    }

    public static void addDescription(TextView textView, Event event) {
        if (event != null && textView != null && !TextUtils.isEmpty(event.getDescription())) {
            textView.setText(AppUtils.getInstance().decodeString(event.getDescription()));
        }
    }

    public static void addAddress(TextView textView, Event event) {
        if (event != null && textView != null) {
            // Prefers the detailed location's name and falls back to the plain location; when both
            // are missing the text is left unchanged.
            if (event.getLocationDetailed() != null && !TextUtils.isEmpty(event.getLocationDetailed().getName())) {
                textView.setText(String.valueOf(event.getLocationDetailed().getName()));
            } else if (event.getLocation() != null) {
                //If got an address just set the location in the TextView
                textView.setText(String.valueOf(event.getLocation()));
            }
        }
    }

    public static void addFormatedAddress(TextView textView, Event event) {
        if (event != null && textView != null) {
            // Same fallback as addAddress, but using the formatted address of the detailed
            // location.
            if (event.getLocationDetailed() != null && !TextUtils.isEmpty(event.getLocationDetailed().getFormattedAddress())) {
                textView.setText(event.getLocationDetailed().getFormattedAddress());
            } else if (event.getLocation() != null) {
                textView.setText(event.getLocation());
            }
        }
    }

    /**
     * Passes getStartsAt, in seconds as the other checks here treat it, to millisecondsToDate,
     * which takes seconds. The text view must not be null.
     */
    public static void addDate(TextView textView, Event event) {
        if (event != null) {
            // Formats as two-digit day, month and year followed by 24-hour time.
            final String date = AppDateUtils.millisecondsToDate(event.getStartsAt(), "dd/MM/yy - HH:mm");
            textView.setText(date);
        }
    }

    /**
     * Add team icons.
     */
    public static void addTeamIcons(ImageView team_1_image, ImageView team_2_image, Event event) {
        // Each team's logo loads independently, so a missing team or image view skips only that
        // side. Loading uses no placeholder.
        if (event != null && event.getGameInfo() != null) {
            EventGameInfo game_info = event.getGameInfo();
            EventGameInfoTeam1 team_1 = game_info.getTeam1();
            EventGameInfoTeam2 team_2 = game_info.getTeam2();

            if (team_1 != null && team_1_image != null) {
                String team_1_logo_url = AppAssets.getInstance().getUnSignedSDImageUrl(team_1);
                AppLoadImage.getInstance().imageLoaderNoPlaceHolder(team_1_logo_url, team_1_image, false);
            }

            if (team_2 != null && team_2_image != null) {
                String team_2_logo_url = AppAssets.getInstance().getUnSignedSDImageUrl(team_2);
                AppLoadImage.getInstance().imageLoaderNoPlaceHolder(team_2_logo_url, team_2_image, false);
            }
        }
    }

    public static void registerActivity(Activity actv) {
        // Replaces the previous reference. The field is static, so the activity stays referenced
        // until the next call.
        activity = actv;
    }
}
