package com.pelnotro.label.gui.fragments.menu.bottom.tab_games.util;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.utils.ViewPortHandler;

/**
 * Writes a poll bar's value as a whole percent, e.g. 66.7 as "67%".
 */
public class GraphValueFormatter implements ValueFormatter {

    @Override
    public String getFormattedValue(float value, Entry entry, int dataSetIndex, ViewPortHandler viewPortHandler) {
        // A poll nobody answered gives 0/0 for every bar, which is shown as 0%.
        if (Float.isNaN(value)) {
            return "0%";
        }
        // Math.round rounds halves up: 12.5 shows as "13%", 12.4 as "12%", and a full bar of 100
        // as "100%".
        return Math.round(value) + "%";
    }
}
