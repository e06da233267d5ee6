/*
 * Holds the views of a poll card with two sides: the front shows a horizontal bar chart and the
 * back a radio group for voting. Each side has its own question, partner and expiry views.
 */
package com.pelnotro.label.gui.fragments.menu.bottom.tab_games.holder;

import android.support.v7.widget.AppCompatImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.github.mikephil.charting.charts.HorizontalBarChart;

public class GamePollHolder {

    public LinearLayout pollFrontContainer;
    public HorizontalBarChart pollBarChart;
    public TextView pollFrontQuestion;
    public AppCompatImageView pollFrontPartner;
    public TextView pollFrontExpired;

    public LinearLayout pollBackContainer;
    public RadioGroup pollRadioGroup;
    public TextView pollBackQuestion;
    public AppCompatImageView pollBackPartner;
    public TextView pollBackExpired;
}
