/*
 * Holds the question card views that GameQuestionControl fills: the question text, the answer
 * radio group, the partner image, the expiry text, and the points text inside its own container.
 */
package com.pelnotro.label.gui.fragments.menu.bottom.tab_games.holder;

import android.support.v7.widget.AppCompatImageView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

public class GameQuestionHolder {

    public LinearLayout questionContainer;
    public TextView questionQuestion;
    public RadioGroup questionRadioGroup;
    public AppCompatImageView questionPartner;
    public TextView questionExpired;
    public TextView questionPoints;
    public FrameLayout questionContainerPoints;
}
