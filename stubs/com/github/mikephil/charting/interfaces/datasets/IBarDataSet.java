/* Stand-in for MPAndroidChart v2's IBarDataSet: what a bar chart reads from a data set. */
package com.github.mikephil.charting.interfaces.datasets;

import com.github.mikephil.charting.data.BarEntry;

public interface IBarDataSet {
    int getColor();

    int getEntryCount();

    BarEntry getEntryForIndex(int index);
}
