/* Stand-in for MPAndroidChart v2's YAxis: the value axis. */
package com.github.mikephil.charting.components;

public class YAxis extends AxisBase {

    private float axisMinValue = Float.NaN;

    public void setAxisMinValue(float min) {
        axisMinValue = min;
    }

    /** NaN when not set. */
    public float getAxisMinValue() {
        return axisMinValue;
    }
}
