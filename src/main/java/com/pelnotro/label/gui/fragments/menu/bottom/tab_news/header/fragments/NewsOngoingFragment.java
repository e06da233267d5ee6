/*
 * Shows the header card for an event in progress and keeps its score current from bus
 * notifications. Its views are bound by ButterKnife in onViewCreated and filled by the
 * BaseHeaderFragment helpers. The game time view shows the score rather than a time. A BusListener
 * is created and registered for each view creation and unregistered before the next one and in
 * onDestroy. Each NotificationBody whose event id matches this event rewrites the score text and
 * the team scores held in the event. End-time checks compare getEndsAt in seconds with the current
 * time divided down from milliseconds.
 */
package com.pelnotro.label.gui.fragments.menu.bottom.tab_news.header.fragments;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pelnotro.label.R;
import com.pelnotro.label.gui.fragments.menu.bottom.tab_news.header.base.BaseHeaderFragment;
import com.pelnotro.label.logic.base.EventCenter;
import com.pelnotro.label.logic.bus.AppBusListener;
import com.pelnotro.label.logic.bus.AppBusProvider;
import com.pelnotro.label.logic.models.NotificationBody;
import com.dorlelio.sdk.model.Event;
import com.dorlelio.sdk.model.EventGameInfo;
import com.dorlelio.sdk.model.EventGameInfoTeam1;
import com.dorlelio.sdk.model.EventGameInfoTeam2;
import com.squareup.otto.Subscribe;

public class NewsOngoingFragment extends BaseHeaderFragment {

    /**
     * These fields are left package-private so NewsOngoingFragment_ViewBinding can assign them
     * directly.
     */
    @BindView(R.id.parent_view)
    FrameLayout parentView;

    @BindView(R.id.event_thumb)
    AppCompatImageView eventThumb;

    @BindView(R.id.image_team_1)
    AppCompatImageView imageTeam1;

    @BindView(R.id.image_team_2)
    AppCompatImageView imageTeam2;

    @BindView(R.id.game_address)
    AppCompatTextView gameAddress;

    @BindView(R.id.game_time)
    AppCompatTextView gameTime;

    @BindView(R.id.is_checked_in)
    AppCompatImageView imageCheckin;

    @BindView(R.id.check_in_feature)
    LinearLayout containerCheckIn;

    @BindView(R.id.match_center)
    Button gameCenter;

    @BindView(R.id.take_pic_feature)
    LinearLayout containerTakePicture;

    @BindView(R.id.prono_feature)
    LinearLayout containerProno;

    private Event event;
    private EventGameInfo eventGameInfo;
    /**
     * There is one live listener per view creation, and initItems replaces it.
     */
    private BusListener busListener;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        event = getEventFromBundle();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.news_ongoing_frament, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Binding must happen before any bound field is used below.
        ButterKnife.bind(this, view);
        initItems();
        initEventGameInfo();
        // Registered on each view creation; initItems drops the previous listener and creates the
        // new one, so it must run before this line.
        AppBusProvider.getInstance().registerBus(busListener);

        addEventCenterGo(event, gameCenter);
        addEventParentViewGo(event, parentView);
        addEventThumb(event, eventThumb);
        addTeamIcons(eventGameInfo, imageTeam1, imageTeam2);
        // The time view gets the score here, and later notifications overwrite it with the newer
        // values.
        addGameScore(event, gameTime);
        addOnCheckIn(event, containerCheckIn, imageCheckin);

        if (event.isCheckedIn()) {
            imageCheckin.setVisibility(View.VISIBLE);
            containerCheckIn.setClickable(false);
        }

        // Integer division truncates the current time to seconds. For example, endsAt 1000 and now
        // 1000999 ms gives 1000, which is not less, so the check-in stays visible. Check-in is
        // hidden only once the event has ended and the user never checked in.
        if (event.getEndsAt() < (System.currentTimeMillis() / 1000) && !event.isCheckedIn()) {
            containerCheckIn.setVisibility(View.GONE);
        } else {
            containerCheckIn.setVisibility(View.VISIBLE);
        }
        addOnTakePic(event, containerTakePicture);

        if (event.isGame()) {
            if (event.getEndsAt() < (System.currentTimeMillis() / 1000)) {
                gameAddress.setVisibility(View.GONE);
                // For a finished game, the event-center button is relabelled. The address is
                // hidden in both branches.
                Button center = (Button) getView().findViewById(R.id.match_center);
                center.setText(getString(R.string.header_finished_event_center));
            } else {
                gameAddress.setVisibility(View.GONE);
            }
            imageTeam1.setVisibility(View.VISIBLE);
            imageTeam2.setVisibility(View.VISIBLE);
            gameCenter.setVisibility(View.VISIBLE);
        } else {
            imageTeam1.setVisibility(View.GONE);
            imageTeam2.setVisibility(View.GONE);
            gameCenter.setVisibility(View.GONE);
            gameAddress.setVisibility(View.VISIBLE);
            addNormalEventInfo(event, gameAddress, gameTime);
        }

        // The prediction container is hidden here for every event type.
        containerProno.setVisibility(View.GONE);

        // Take-picture is hidden only when both EventCenter window checks return true.
        if (EventCenter.eventIsStarted_2hours_Back(event) && EventCenter.eventIsDone_2hours_Forward(event)) {
            containerTakePicture.setVisibility(View.GONE);
        }
    }

    /**
     * Unregistering the previous listener first keeps only one registered when the view is
     * recreated for the same fragment.
     */
    private void initItems() {
        if (busListener != null) {
            AppBusProvider.getInstance().unregisterBus(busListener);
        }
        busListener = new BusListener();
    }

    private void initEventGameInfo() {
        if (event != null) {
            eventGameInfo = event.getGameInfo();
        }
    }

    @SuppressLint("SetTextI18n")
    private void updateScoreFromNotification(NotificationBody notificationBody) {
        if (notificationBody == null) {
            return;
        }

        if (!notificationBody.getEvent_id().equals(event.getId())) {
            return;
        }

        // gameTime is null after the binding's unbind has cleared the fields.
        if (gameTime == null) {
            return;
        }

        gameTime.setText(notificationBody.getScore_team1() + " - " + notificationBody.getScore_team2());

        EventGameInfo gameInfo = event.getGameInfo();
        if (gameInfo != null) {
            EventGameInfoTeam1 team1 = gameInfo.getTeam1();
            EventGameInfoTeam2 team2 = gameInfo.getTeam2();

            // Team scores are copied only when both teams exist, but the game info is written back
            // either way.
            if (team1 != null && team2 != null) {
                team1.setScore(notificationBody.getScore_team1());
                team2.setScore(notificationBody.getScore_team2());
            }
            event.setGameInfo(gameInfo);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // This is the last unregistration. Between view teardown and this point, the listener's
        // isAdded check keeps events from reaching a detached fragment.
        AppBusProvider.getInstance().unregisterBus(busListener);
    }

    /**
     * Otto delivers each posted NotificationBody to getMessage. It only passes the notification on
     * while the fragment is added and the event is a game.
     */
    private class BusListener extends AppBusListener {
        @Subscribe
        public void getMessage(@NonNull NotificationBody data) {
            if (!isAdded() || event == null) {
                return;
            }

            if (!event.isGame()) {
                return;
            }

            updateScoreFromNotification(data);
        }
    }
}
