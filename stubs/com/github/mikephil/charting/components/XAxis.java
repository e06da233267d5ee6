/* Stand-in for MPAndroidChart's XAxis: the axis of the labels, drawn inside the left edge of a horizontal bar chart. */
package com.github.mikephil.charting.components;

public class XAxis extends AxisBase {

    public enum XAxisPosition { TOP, BOTTOM, BOTH_SIDED, TOP_INSIDE, BOTTOM_INSIDE }

    public void setPosition(XAxisPosition position) {
    }
}
