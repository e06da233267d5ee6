/* Stand-in for MPAndroidChart's ViewPortHandler: the area a chart draws its content in. */
package com.github.mikephil.charting.utils;

import android.graphics.RectF;

public class ViewPortHandler {

    private final RectF contentRect = new RectF();

    /**
     * This rect is never sized here, so it stays empty; in MPAndroidChart the chart sets it from
     * its size.
     */
    public RectF getContentRect() {
        return contentRect;
    }
}
