/*
 * Holds the views of an MVP game card in two groups. The finished group has the result, statement,
 * info section and a grid. The ongoing group has the question. Each group has its own parent
 * layout, event info, expiry text, two team images and partner image.
 */
package com.pelnotro.label.gui.fragments.menu.bottom.tab_games.holder;

import android.support.v7.widget.AppCompatImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pelnotro.label.gui.view.gridview.ExpandedGridView;

public class GameMvpHolder {

    public LinearLayout mvpDoneParent;
    public AppCompatImageView mvpCoverImage;
    public TextView mvpFinishedResult;
    public TextView mvpFinishedEventInfo;
    public TextView mvpFinishedExpired;
    public AppCompatImageView mvpFinishedTeam1Image;
    public AppCompatImageView mvpFinishedTeam2Image;
    public TextView mvpFinishedStatement;
    public AppCompatImageView mvpFinishedPartner;
    public LinearLayout mvpFinishedInfoSection;
    public ExpandedGridView mvpGridView;

    public LinearLayout mvpOngoingParent;
    public TextView mvpOngoingEventInfo;
    public TextView mvpOngoingQuestion;
    public TextView mvpOngoingExpired;
    public AppCompatImageView mvpOngoingTeam1Image;
    public AppCompatImageView mvpOngoingTeam2Image;
    public AppCompatImageView mvpOngoingPartner;
    public LinearLayout mvpOngoingInfoSection;

}
