/*
 * Fills an event header card from the Event that onCreate reads out of the fragment's arguments.
 * onViewCreated looks up the views by id, then passes the event and those views to the
 * BaseHeaderFragment helpers. Those helpers set the thumbnail, team icons, time, check-in, picture
 * and prediction actions. So onCreate must run before onViewCreated, and initItems must run before
 * any helper or visibility change. Game events show team icons and the prediction container, and
 * other events hide them.
 */
package com.pelnotro.label.gui.fragments.menu.bottom.tab_news.header.fragments;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pelnotro.label.R;
import com.pelnotro.label.gui.fragments.menu.bottom.tab_news.header.base.BaseHeaderFragment;
import com.pelnotro.label.logic.base.EventCenter;
import com.dorlelio.sdk.model.Event;
import com.dorlelio.sdk.model.EventGameInfo;

import java.math.BigDecimal;

public class NewsLessHoursFragment extends BaseHeaderFragment {

    // View
    private View rootView;
    private View parentView;
    private ImageView eventThumb, imageTeam1, imageTeam2, imageCheckin;
    private TextView gameAddress, gameTime;
    private LinearLayout containerCheckIn, containerTakePicture, containerProno;

    private EventGameInfo eventGameInfo;
    private Event event;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // onViewCreated calls methods on event with no null check, so the arguments must carry an
        // event by the time the view is built.
        event = getEventFromBundle();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.news_less_hours_fragment, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Kept only so initItems can look up the child views from it.
        rootView = view;
        initItems();
        // eventGameInfo stays null when event is null or has no game info, and it is passed as is
        // to addTeamIcons.
        initEventGameInfo();

        addEventParentViewGo(event, parentView);
        addEventThumb(event, eventThumb);
        addTeamIcons(eventGameInfo, imageTeam1, imageTeam2);
        addGameTime(event, gameTime);


        addOnCheckIn(event, containerCheckIn, imageCheckin);

        // This runs after addOnCheckIn has attached its behaviour. For an event already checked
        // in, it shows the check mark and stops the container from taking clicks.
        if (event.isCheckedIn()) {
            imageCheckin.setVisibility(View.VISIBLE);
            containerCheckIn.setClickable(false);
        }

        addOnTakePic(event, containerTakePicture);

        addOnGoGames(containerProno);

        EventCenter.addAddress(gameAddress, event);

        if (event.isGame()) {
            imageTeam1.setVisibility(View.VISIBLE);
            imageTeam2.setVisibility(View.VISIBLE);
            containerProno.setVisibility(View.VISIBLE);
            // BigDecimal.equals also compares scale, so only a zero with scale 0 hides the
            // container; a count held as 0.00 keeps it visible.
            if (event.getEngagement().getAutoPredictCount().equals(BigDecimal.ZERO)) {
                containerProno.setVisibility(View.GONE);
            }
        } else {
            imageTeam1.setVisibility(View.GONE);
            imageTeam2.setVisibility(View.GONE);
            containerProno.setVisibility(View.GONE);
            // This runs after EventCenter.addAddress and addGameTime, so whatever it writes to the
            // address and time views is what the user sees last.
            addNormalEventInfo(event, gameAddress, gameTime);
        }
    }

    // Link to views
    private void initItems() {
        parentView = rootView.findViewById(R.id.parent_view);
        eventThumb = rootView.findViewById(R.id.event_thumb);
        imageTeam1 = rootView.findViewById(R.id.image_team_1);
        imageTeam2 = rootView.findViewById(R.id.image_team_2);
        gameAddress = rootView.findViewById(R.id.game_address);
        gameTime = rootView.findViewById(R.id.game_time);
        containerCheckIn = rootView.findViewById(R.id.check_in_feature);
        containerTakePicture = rootView.findViewById(R.id.take_pic_feature);
        containerProno = rootView.findViewById(R.id.prono_feature);

        // This view is never hidden here; onViewCreated only makes it visible for checked-in
        // events.
        imageCheckin = rootView.findViewById(R.id.is_checked_in);
    }

    private void initEventGameInfo() {
        if(event != null) {
            eventGameInfo = event.getGameInfo();
        }
    }
}
