/*
 * Holds the views of a prediction card: info, date, expiry and title text, an icon and a name for
 * each of two teams, a partner image, a play button and two input fields.
 */
package com.pelnotro.label.gui.fragments.menu.bottom.tab_games.holder;

import android.support.v7.widget.AppCompatImageView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

public class GamePredictionHolder {

    public TextView predictionInfo;
    public TextView predictionDate;
    public TextView predictionFrontExpired;
    public AppCompatImageView predictionTeamOneIcon;
    public TextView predictionTeamOneName;
    public TextView predictionTitle;
    public AppCompatImageView predictionTeamTwoIcon;
    public TextView predictionTeamTwoName;
    public AppCompatImageView predictionPartner;
    public Button predictionPlayButton;
    public EditText predictionInputOne;
    public EditText predictionInputTwo;
}
