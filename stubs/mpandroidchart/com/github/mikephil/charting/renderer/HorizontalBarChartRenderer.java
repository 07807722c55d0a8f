// Stand-in for MPAndroidChart's HorizontalBarChartRenderer (com.github.mikephil.charting.renderer), written for this project from its callers.
package com.github.mikephil.charting.renderer;

import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.github.mikephil.charting.animation.ChartAnimator;
import com.github.mikephil.charting.buffer.BarBuffer;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.interfaces.dataprovider.BarDataProvider;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;
import com.github.mikephil.charting.utils.Transformer;
import com.github.mikephil.charting.utils.ViewPortHandler;

/**
 * Draws each bar data set as horizontal rectangles (with an optional full-height shadow behind
 * each bar), then each bar's value label just past its end.
 */
public class HorizontalBarChartRenderer extends DataRenderer {

    protected final BarDataProvider mChart;
    protected final Paint mShadowPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    protected final Paint mValuePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    protected BarBuffer[] mBarBuffers;

    public HorizontalBarChartRenderer(BarDataProvider chart, ChartAnimator animator, ViewPortHandler viewPortHandler) {
        super(animator, viewPortHandler);
        mChart = chart;
        mShadowPaint.setStyle(Paint.Style.FILL);
    }

    @Override
    public void initBuffers() {
        BarData data = mChart.getBarData();
        mBarBuffers = new BarBuffer[data.getDataSetCount()];
        for (int i = 0; i < mBarBuffers.length; i++) {
            mBarBuffers[i] = new BarBuffer(data.getDataSets().get(i).getEntryCount());
        }
    }

    @Override
    public void drawData(Canvas c) {
        BarData data = mChart.getBarData();
        if (data == null) return;
        initBuffers();
        for (int i = 0; i < data.getDataSetCount(); i++) {
            IBarDataSet set = data.getDataSets().get(i);
            if (set.getEntryCount() > 0) drawDataSet(c, set, i);
        }
    }

    public void drawDataSet(Canvas c, IBarDataSet dataSet, int index) {
        Transformer trans = mChart.getTransformer(dataSet.getAxisDependency());
        mShadowPaint.setColor(dataSet.getBarShadowColor());
        BarBuffer buffer = mBarBuffers[index];
        buffer.setPhases(mAnimator.getPhaseX(), mAnimator.getPhaseY());
        buffer.setDataSet(index);
        buffer.setBarWidth(mChart.getBarData().getBarWidth());
        buffer.setInverted(mChart.isInverted(dataSet.getAxisDependency()));
        buffer.feed(dataSet);
        trans.pointValuesToPixel(buffer.buffer);
        // Every bar is drawn here, even one lying outside the content area; MPAndroidChart's
        // horizontal bar renderer skips bars whose rectangle falls above or below the content.
        for (int j = 0; j < buffer.size(); j += 4) {
            if (mChart.isDrawBarShadowEnabled()) {
                c.drawRect(mViewPortHandler.contentLeft(), buffer.buffer[j + 1],
                        mViewPortHandler.contentRight(), buffer.buffer[j + 3], mShadowPaint);
            }
            mRenderPaint.setColor(dataSet.getColor(j / 4));
            c.drawRect(buffer.buffer[j], buffer.buffer[j + 1], buffer.buffer[j + 2], buffer.buffer[j + 3], mRenderPaint);
        }
    }

    /** Needs drawData first: it reads the bars' pixel rectangles from the buffers. */
    @Override
    public void drawValues(Canvas c) {
        BarData data = mChart.getBarData();
        if (data == null || mBarBuffers == null) return;
        float density = Resources.getSystem().getDisplayMetrics().density;
        mValuePaint.setTextSize(data.getValueTextSize() * density);
        mValuePaint.setColor(data.getValueTextColor());
        ValueFormatter formatter = data.getValueFormatter();
        for (int i = 0; i < data.getDataSetCount() && i < mBarBuffers.length; i++) {
            IBarDataSet set = data.getDataSets().get(i);
            if (!set.isDrawValuesEnabled()) continue;
            float[] px = mBarBuffers[i].buffer;
            for (int j = 0; j < mBarBuffers[i].size(); j += 4) {
                String label = formatter.getFormattedValue(set.getEntryForIndex(j / 4).getY());
                float y = (px[j + 1] + px[j + 3]) / 2 - (mValuePaint.ascent() + mValuePaint.descent()) / 2;
                // The label always goes 4 dp past the bar's right edge; MPAndroidChart puts a
                // negative value's label on the other side of the bar's end, to its left.
                c.drawText(label, Math.max(px[j], px[j + 2]) + 4 * density, y, mValuePaint);
            }
        }
    }
}
