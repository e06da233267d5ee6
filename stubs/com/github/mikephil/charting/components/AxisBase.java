/* Stand-in for MPAndroidChart's AxisBase: what an axis draws (this stand-in draws labels only). */
package com.github.mikephil.charting.components;

public class AxisBase {

    private boolean drawLabels = true;

    public void setDrawLabels(boolean enabled) {
        drawLabels = enabled;
    }

    public boolean isDrawLabelsEnabled() {
        return drawLabels;
    }

    public void setDrawAxisLine(boolean enabled) {
    }

    public void setDrawGridLines(boolean enabled) {
    }

    public void setGridLineWidth(float width) {
    }
}
