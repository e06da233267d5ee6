/*
 * Shows an event taking place later today as the news header. The event is read in onCreate, and
 * onViewCreated finds the views by id, fills them with the base class helpers, then sets which
 * parts are visible. A game shows both team icons and the prediction container. Any other event
 * hides the team icons and all three action containers, and gets its address and time through
 * addNormalEventInfo.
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

/**
 * Header that shows an {@link Event} taking place later today.
 */
public class NewsLaterTodayFragment extends BaseHeaderFragment {

    /**
     * the {@link View} that contains all the items
     */
    private View rootView;


    private View parentView;
    private ImageView eventThumb, imageTeam1, imageTeam2;

    private TextView gameAddress, gameTime;

    private LinearLayout containerCheckIn, containerTakePicture, containerProno;
    private ImageView imageCheckin;


    private Event event;
    private EventGameInfo eventGameInfo;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.event = getEventFromBundle();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.news_later_today_fragment, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Stored first because initItems looks up every view from rootView.
        this.rootView = view;

        initItems();
        initEventGameInfo();


        addEventParentViewGo(this.event, this.parentView);
        addEventThumb(this.event, this.eventThumb);
        addTeamIcons(this.eventGameInfo, this.imageTeam1, this.imageTeam2);
        addGameTime(this.event, this.gameTime);
        addOnCheckIn(this.event, this.containerCheckIn, this.imageCheckin);

        // A checked-in event shows the check mark and makes the check-in container stop taking
        // clicks.
        if(this.event.isCheckedIn()){
            this.imageCheckin.setVisibility(View.VISIBLE);
            this.containerCheckIn.setClickable(false);
        }
        addOnTakePic(this.event, this.containerTakePicture);
        addOnGoGames(this.containerProno);

        EventCenter.addAddress(this.gameAddress, this.event);



        // Runs after every setup call above, so these are the final visibility settings for these
        // views.
        if(this.event.isGame()){
            this.imageTeam1.setVisibility(View.VISIBLE);
            this.imageTeam2.setVisibility(View.VISIBLE);

            this.containerCheckIn.setVisibility(View.GONE);
            this.containerTakePicture.setVisibility(View.GONE);
            this.containerProno.setVisibility(View.VISIBLE);
        }else{
            this.imageTeam1.setVisibility(View.GONE);
            this.imageTeam2.setVisibility(View.GONE);

            this.containerCheckIn.setVisibility(View.GONE);
            this.containerTakePicture.setVisibility(View.GONE);
            this.containerProno.setVisibility(View.GONE);

            addNormalEventInfo(this.event, this.gameAddress, this.gameTime);
        }
    }

    /**
     * Each id must exist in news_later_today_fragment, or its field is null and the setup calls in
     * onViewCreated get a null view.
     */
    private void initItems(){
        this.parentView = this.rootView.findViewById(R.id.parent_view);
        this.eventThumb = this.rootView.findViewById(R.id.event_thumb);

        this.imageTeam1 = this.rootView.findViewById(R.id.image_team_1);
        this.imageTeam2 = this.rootView.findViewById(R.id.image_team_2);

        this.gameAddress = this.rootView.findViewById(R.id.game_address);

        this.gameTime = this.rootView.findViewById(R.id.game_time);

        this.containerCheckIn = this.rootView.findViewById(R.id.check_in_feature);
        this.containerTakePicture = this.rootView.findViewById(R.id.take_pic_feature);
        this.containerProno = this.rootView.findViewById(R.id.prono_feature);

        this.imageCheckin = this.rootView.findViewById(R.id.is_checked_in);
    }

    /**
     * eventGameInfo stays null when no event was read from the arguments.
     */
    private void initEventGameInfo(){
        if(this.event != null){
            this.eventGameInfo = this.event.getGameInfo();
        }
    }
}
