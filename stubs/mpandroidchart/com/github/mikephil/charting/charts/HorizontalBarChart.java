// Stand-in for MPAndroidChart's HorizontalBarChart (com.github.mikephil.charting.charts), written for this project from its callers.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;

import androidx.annotation.Nullable;

import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.interfaces.dataprovider.BarDataProvider;
import com.github.mikephil.charting.renderer.HorizontalBarChartRenderer;

/**
 * Bars run left to right, one slot per entry x from bottom (lowest x) to top. The x axis labels
 * name the slots on the left; bars and their value labels are drawn by the renderer. The value
 * axes draw nothing but set the value range (from axisMinimum when set, else from 0).
 */
public class HorizontalBarChart extends BarLineChartBase<BarData> implements BarDataProvider {

    private boolean drawBarShadow;
    private boolean fitBars;
    private boolean highlightFullBarEnabled;

    public HorizontalBarChart(Context context) {
        this(context, null);
    }

    public HorizontalBarChart(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HorizontalBarChart(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        mRenderer = new HorizontalBarChartRenderer(this, mAnimator, mViewPortHandler);
    }

    @Override
    public BarData getBarData() {
        return mData;
    }

    @Override
    public boolean isDrawBarShadowEnabled() {
        return drawBarShadow;
    }

    public void setDrawBarShadow(boolean enabled) {
        drawBarShadow = enabled;
    }

    /** Makes the slot range end at the outer bars' edges instead of half a slot further. */
    public void setFitBars(boolean enabled) {
        fitBars = enabled;
    }

    public boolean isHighlightFullBarEnabled() {
        return highlightFullBarEnabled;
    }

    public void setHighlightFullBarEnabled(boolean enabled) {
        highlightFullBarEnabled = enabled;
    }

    @Override
    protected void drawChart(Canvas canvas) {
        BarData data = mData;
        float half = fitBars ? data.getBarWidth() / 2 : 0.5f;
        float slotMin = data.getXMin() - half;
        float slotMax = data.getXMax() + half;
        // Only the left axis's custom minimum is read, so a minimum set on the right axis is
        // ignored; the library gives each value axis its own range and draws both axes, which this
        // stub never does.
        float valueMin = mAxisLeft.isAxisMinCustom() ? mAxisLeft.getAxisMinimum() : Math.min(0f, data.getYMin());
        float valueMax = data.getYMax() > valueMin ? data.getYMax() : valueMin + 1f;

        boolean labels = mXAxis.isEnabled() && mXAxis.isDrawLabelsEnabled();
        float[] slots = mXAxis.labelPositions(data.getXMin(), data.getXMax());
        ValueFormatter format = mXAxis.getValueFormatter();
        Paint p = textPaint(mXAxis);
        float labelsLeft = 0;
        if (labels) for (float s : slots) labelsLeft = Math.max(labelsLeft, p.measureText(format.getFormattedValue(s)) + 4 * mDensity);
        float valuesRight = 0;
        Paint valuePaint = new Paint(p);
        valuePaint.setTextSize(data.getValueTextSize() * mDensity);
        for (BarDataSet set : data.getDataSets()) {
            if (!set.isDrawValuesEnabled()) continue;
            for (int i = 0; i < set.getEntryCount(); i++) {
                String value = data.getValueFormatter().getFormattedValue(set.getEntryForIndex(i).getY());
                valuesRight = Math.max(valuesRight, valuePaint.measureText(value) + 4 * mDensity);
            }
        }
        setContent(labelsLeft, 0, valuesRight, 0);
        mTransformer.setValueRanges(valueMin, valueMax, slotMin, slotMax);
        drawGridBackground(canvas);

        RectF content = mViewPortHandler.getContentRect();
        p.setTextAlign(Paint.Align.RIGHT);
        float[] pt = new float[2];
        for (float s : slots) {
            pt[0] = valueMin;
            pt[1] = s;
            mTransformer.pointValuesToPixel(pt);
            if (mXAxis.isDrawGridLinesEnabled()) canvas.drawLine(content.left, pt[1], content.right, pt[1], p);
            if (labels) canvas.drawText(format.getFormattedValue(s), content.left - 2 * mDensity, pt[1] - (p.ascent() + p.descent()) / 2, p);
        }
        if (mXAxis.isDrawAxisLineEnabled()) canvas.drawLine(content.left, content.top, content.left, content.bottom, p);
        // Only bars and values are drawn; this stub has no tap handling, highlight or marker,
        // while the library highlights a tapped bar and draws it with the marker.
        if (mRenderer != null) {
            mRenderer.drawData(canvas);
            mRenderer.drawValues(canvas);
        }
    }
}
