/*
 * Stand-in for MPAndroidChart v2's HorizontalBarChart: a plain View that draws one row per x label,
 * top to bottom, with each data set's bar growing to the right from the left axis minimum (0 when
 * unset) up to the largest value, the formatted value at the bar's end and the label inside the
 * left edge. No zoom, touch, animation, grid, legend or description.
 */
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;
import com.github.mikephil.charting.utils.ViewPortHandler;

public class HorizontalBarChart extends View {

    private final XAxis xAxis = new XAxis();
    private final YAxis axisLeft = new YAxis();
    private final YAxis axisRight = new YAxis();
    private final Legend legend = new Legend();
    private final ViewPortHandler viewPortHandler = new ViewPortHandler();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private BarData data;
    private boolean drawValueAboveBar = true;

    public HorizontalBarChart(Context context) {
        super(context);
    }

    public HorizontalBarChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public HorizontalBarChart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setDrawValueAboveBar(boolean enabled) {
        drawValueAboveBar = enabled;
        invalidate();
    }

    public void setPinchZoom(boolean enabled) {
    }

    public void setDrawBarShadow(boolean enabled) {
    }

    public void setDescription(String description) {
    }

    public void setDrawGridBackground(boolean enabled) {
    }

    public void setTouchEnabled(boolean enabled) {
    }

    public Legend getLegend() {
        return legend;
    }

    public XAxis getXAxis() {
        return xAxis;
    }

    public YAxis getAxisLeft() {
        return axisLeft;
    }

    /**
     * Settings made on the right axis never affect drawing here, unlike MPAndroidChart.
     */
    public YAxis getAxisRight() {
        return axisRight;
    }

    public void setData(BarData data) {
        this.data = data;
        invalidate();
    }

    public BarData getData() {
        return data;
    }

    /** Draws at once. */
    public void animateY(int durationMillis) {
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (data == null || data.getXVals().isEmpty()) {
            return;
        }
        float density = getResources().getDisplayMetrics().density;
        RectF area = viewPortHandler.getContentRect();
        area.set(getPaddingLeft(), getPaddingTop(), getWidth() - getPaddingRight(), getHeight() - getPaddingBottom());
        float slot = area.height() / data.getXVals().size();
        // Only the left axis minimum is read. Other axis settings, such as a fixed maximum, are
        // ignored, though MPAndroidChart scales bars to them.
        float min = Float.isNaN(axisLeft.getAxisMinValue()) ? 0f : axisLeft.getAxisMinValue();
        float max = min;
        for (IBarDataSet set : data.getDataSets()) {
            for (int i = 0; i < set.getEntryCount(); i++) {
                float value = set.getEntryForIndex(i).getVal();
                if (!Float.isNaN(value)) {
                    max = Math.max(max, value);
                }
            }
        }
        if (max <= min) {
            max = min + 1f;
        }
        float barHeight = slot * 0.8f / Math.max(1, data.getDataSets().size());
        float gap = 4f * density;
        paint.setTextSize(data.getValueTextSize() * density);
        for (int s = 0; s < data.getDataSets().size(); s++) {
            IBarDataSet set = data.getDataSets().get(s);
            for (int i = 0; i < set.getEntryCount(); i++) {
                BarEntry entry = set.getEntryForIndex(i);
                float value = entry.getVal();
                float top = area.top + entry.getXIndex() * slot + slot * 0.1f + s * barHeight;
                float length = Float.isNaN(value) ? 0f : (Math.max(value, min) - min) / (max - min) * area.width();
                paint.setColor(set.getColor());
                canvas.drawRect(area.left, top, area.left + length, top + barHeight, paint);
                String text = data.getValueFormatter() != null
                        ? data.getValueFormatter().getFormattedValue(value, entry, s, viewPortHandler)
                        : String.valueOf(value);
                float x = drawValueAboveBar ? area.left + length + gap : Math.max(area.left, area.left + length - paint.measureText(text) - gap);
                paint.setColor(data.getValueTextColor());
                canvas.drawText(text, x, top + barHeight / 2f + paint.getTextSize() / 3f, paint);
            }
        }
        if (xAxis.isDrawLabelsEnabled()) {
            paint.setColor(Color.DKGRAY);
            paint.setTextSize(10f * density);
            for (int i = 0; i < data.getXVals().size(); i++) {
                canvas.drawText(data.getXVals().get(i), area.left + gap, area.top + (i + 0.5f) * slot + paint.getTextSize() / 3f, paint);
            }
        }
    }
}
