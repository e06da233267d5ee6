/*
 * Fills the header for a game event. It shows both teams' logos and names, either the score or the
 * start time, the address, the description and a branding image, all taken from the event in the
 * arguments when the view is created. A bus listener stays registered from the first view creation
 * until onDestroy. When a notification for this event arrives and the event is a game, the
 * listener rewrites the score text.
 */
package com.pelnotro.label.gui.fragments.event.headers;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pelnotro.label.BFanLabelApplication;
import com.pelnotro.label.R;
import com.pelnotro.label.gui.base.BaseFragment;
import com.pelnotro.label.logic.base.EventCenter;
import com.pelnotro.label.logic.base.OrganizationCenter;
import com.pelnotro.label.logic.bus.AppBusListener;
import com.pelnotro.label.logic.bus.AppBusProvider;
import com.pelnotro.label.logic.models.LoginStatusChanged;
import com.pelnotro.label.logic.models.NotificationBody;
import com.pelnotro.label.utils.assets.AppAssets;
import com.pelnotro.label.utils.date.AppDateUtils;
import com.pelnotro.label.utils.general.AppUtils;
import com.pelnotro.label.utils.image.load.AppLoadImage;
import com.dorlelio.sdk.model.Event;
import com.dorlelio.sdk.model.EventGameInfo;
import com.dorlelio.sdk.model.EventGameInfoTeam1;
import com.dorlelio.sdk.model.EventGameInfoTeam2;
import com.dorlelio.sdk.model.EventHeader;
import com.dorlelio.sdk.model.OrganizationBranding;
import com.squareup.otto.Subscribe;

/**
 * Show game header part fragment
 */
public class EventGameHeaderFragment extends BaseFragment {

    @BindView(R.id.game_address)
    AppCompatTextView gameAddress;
    @BindView(R.id.game_description)
    AppCompatTextView gameDescription;
    @BindView(R.id.game_event_info)
    AppCompatTextView gameEventInfo;
    @BindView(R.id.game_event_image_team_1)
    AppCompatImageView gameEventImageTeam1;
    @BindView(R.id.game_event_image_team_2)
    AppCompatImageView gameEventImageTeam2;
    @BindView(R.id.game_event_name_team_1)
    AppCompatTextView gameEventNameTeam1;
    @BindView(R.id.game_event_name_team_2)
    AppCompatTextView gameEventNameTeam2;

    @BindView(R.id.event_branding_image)
    AppCompatImageView eventBrandingImage;

    /**
     * Read from the fragment arguments; every fill method and the score update read it.
     */
    private Event event;

    /**
     * Created once per fragment instance, so a new view does not register a second listener.
     */
    private BusListener busListener;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //active event
        event = getEventFromBundle();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.event_game_header_fragment, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ButterKnife.bind(this, view);

        initItems();
        addGameImages();
        addGameInfo();
        addGameAddress();
        addGameDescription();
        addEventBrandingPart();
    }

    @Override
    public void onLoginStatusChanged(@Nullable LoginStatusChanged loginStatusChanged) {
    }

    //region************* setup *********************

    private void initItems() {
        if (busListener == null) {
            busListener = new BusListener();
            // Registration is tied to the fragment's lifetime, not the view's, and onDestroy
            // undoes it.
            AppBusProvider.getInstance().registerBus(busListener);
        }
    }

    /**
     * Add game images here
     */
    private void addGameImages() {
        if (event != null) {
            EventGameInfo eventGameInfo = event.getGameInfo();
            EventGameInfoTeam1 team1 = eventGameInfo.getTeam1();
            EventGameInfoTeam2 team2 = eventGameInfo.getTeam2();

            if (team1 != null) {
                // The image URL is built from the team's asset record and loaded with no
                // placeholder; a team that is null leaves its image and name untouched.
                String url = AppAssets.getInstance().getUnSignedSDImageUrl(team1);
                AppLoadImage.getInstance().imageLoaderNoPlaceHolder(url, gameEventImageTeam1, false);
                gameEventNameTeam1.setText(String.valueOf(team1.getName()));

            }
            if (team2 != null) {
                String url = AppAssets.getInstance().getUnSignedSDImageUrl(team2);
                AppLoadImage.getInstance().imageLoaderNoPlaceHolder(url, gameEventImageTeam2, false);
                gameEventNameTeam2.setText(String.valueOf(team2.getName()));
            }
        }
    }

    /**
     * Add game here or update score or game time
     */
    private void addGameInfo() {
        if (event != null) {
            EventGameInfo eventGameInfo = event.getGameInfo();
            EventGameInfoTeam1 team1 = eventGameInfo.getTeam1();
            EventGameInfoTeam2 team2 = eventGameInfo.getTeam2();

            // Once the event has started and both teams are present, the text shows "score1 -
            // score2" in the larger size. Before that, it shows the start time on two lines, using
            // the patterns "EEE dd MMM" and "HH:mm", in the smaller size.
            if (EventCenter.eventIsStarted(event)) {
                if (team1 != null && team2 != null) {
                    gameEventInfo.setText(team1.getScore() + " - " + team2.getScore());
                    // getDimension returns pixels, so the size is passed in px units.
                    gameEventInfo.setTextSize(TypedValue.COMPLEX_UNIT_PX, BFanLabelApplication.getContext().getResources().getDimension(R.dimen.text_size_36));
                }
            } else {
                String date = AppDateUtils.millisecondsToDate(event.getStartsAt(), "EEE dd MMM");
                String hour = AppDateUtils.millisecondsToDate(event.getStartsAt(), "HH:mm");

                gameEventInfo.setText(date + "\n" + hour);
                gameEventInfo.setTextSize(TypedValue.COMPLEX_UNIT_PX, BFanLabelApplication.getContext().getResources().getDimension(R.dimen.text_size_24));
            }

        }
    }

    /**
     * update score
     */
    private void addUpdateGameScore(NotificationBody data) {
        if (data != null) {
            // Updates only for the event this header shows, matched by comparing the ids as
            // strings with equals.
            if (data.getEvent_id().equals(event.getId())) {
                // The view field can be null when the view has been unbound while the listener is
                // still registered.
                if (gameEventInfo != null) {
                    // Only the text changes here; the text size stays as addGameInfo set it.
                    gameEventInfo.setText(data.getScore_team1() + " - " + data.getScore_team2());
                }
            }
        }
    }


    /**
     * Add get location here
     */
    private void addGameAddress() {
        EventCenter.addAddress(gameAddress, event);
    }

    /**
     * take adequate action for game description
     */
    private void addGameDescription() {
        // The description is decoded and shown only when it is not empty; otherwise it is hidden.
        if (!TextUtils.isEmpty(event.getDescription())) {
            gameDescription.setVisibility(View.VISIBLE);
            gameDescription.setText(AppUtils.getInstance().decodeString(event.getDescription()));
        } else {
            gameDescription.setVisibility(View.GONE);
        }
    }

    /**
     * add event branding part
     */

    public void addEventBrandingPart() {
        if (event != null && event.getEventHeader() != null) {
            EventHeader eventHeader = event.getEventHeader();
            OrganizationBranding organizationBranding = OrganizationCenter.getInstance().getOrganizationBranding();
            // The event's own header image comes first; the organization's event header URL is
            // used only when the event has no key, and if neither is set the image is left as it
            // is.
            if (!TextUtils.isEmpty(eventHeader.getKey())) {
                String url = AppAssets.getInstance().getUnSignedSDImageUrl(eventHeader);
                AppLoadImage.getInstance().imageLoaderNoPlaceHolder(url, eventBrandingImage, false);

            } else {
                if (organizationBranding != null && !TextUtils.isEmpty(organizationBranding.getEventHeader())) {
                    String url = organizationBranding.getEventHeader();
                    AppLoadImage.getInstance().imageLoaderNoPlaceHolder(url, eventBrandingImage, false);

                }
            }
        }
    }

    //endregion
    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in initItems, so events stop reaching this listener once the
        // fragment is destroyed.
        AppBusProvider.getInstance().unregisterBus(busListener);
    }

    //region*************** listeners ************************
    private class BusListener extends AppBusListener {

        /**
         * The bus delivers each posted NotificationBody to this method, chosen by its parameter
         * type.
         */
        @Subscribe
        public void getMessage(@NonNull NotificationBody data) {
            // Skips notifications that arrive while the fragment is not attached.
            if (isAdded()) {
                //Only game, publish notification
                if (event != null && event.isGame()) {
                    addUpdateGameScore(data);
                }
            }
        }
    }

    //endregion
}
