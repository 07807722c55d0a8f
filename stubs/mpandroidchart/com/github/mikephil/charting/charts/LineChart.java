// Stand-in for MPAndroidChart's LineChart (com.github.mikephil.charting.charts), written for this project from its callers.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

import androidx.annotation.Nullable;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.highlight.Highlight;

/**
 * Draws each line data set as a polyline with point circles and an optional fill under it, the
 * left axis labels, the x labels and the highlighted point with its marker. A tap highlights the
 * nearest point; a drag scrolls along x (when there is more than the visible range) or moves the
 * highlight.
 */
public class LineChart extends BarLineChartBase<LineData> {

    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path path = new Path();
    private float visibleXMin = -Float.MAX_VALUE;
    private float downX, lastX;
    private boolean dragging;

    public LineChart(Context context) {
        super(context);
    }

    public LineChart(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public LineChart(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    private float visibleRange() {
        return Math.min(mData.getXMax() - mData.getXMin(), mVisibleXRangeMaximum);
    }

    @Override
    protected void drawChart(Canvas canvas) {
        LineData data = mData;
        float range = visibleRange();
        visibleXMin = Math.max(data.getXMin(), Math.min(visibleXMin, data.getXMax() - range));
        // With no custom minimum the range runs straight from the data's y minimum to its maximum,
        // while the library's y axis adds 10% space at top and bottom by default.
        float yMin = mAxisLeft.isAxisMinCustom() ? mAxisLeft.getAxisMinimum() : data.getYMin();
        float yMax = data.getYMax() > yMin ? data.getYMax() : yMin + 1f;
        float[] yLabels = mAxisLeft.labelPositions(yMin, yMax);
        ValueFormatter yFormat = mAxisLeft.getValueFormatter();
        boolean yText = mAxisLeft.isEnabled() && mAxisLeft.isDrawLabelsEnabled();
        float labelsLeft = 0;
        if (yText) {
            Paint p = textPaint(mAxisLeft);
            for (float v : yLabels) labelsLeft = Math.max(labelsLeft, p.measureText(yFormat.getFormattedValue(v)) + 4 * mDensity);
        }
        boolean xText = mXAxis.isEnabled() && mXAxis.isDrawLabelsEnabled();
        float xLabelHeight = xText ? textPaint(mXAxis).getFontSpacing() + 4 * mDensity : 0;
        boolean bottom = mXAxis.getPosition() == com.github.mikephil.charting.components.XAxis.XAxisPosition.BOTTOM;
        setContent(labelsLeft, bottom ? 0 : xLabelHeight, 0, bottom ? xLabelHeight : 0);
        mTransformer.setValueRanges(visibleXMin, visibleXMin + range, yMin, yMax);
        RectF content = mViewPortHandler.getContentRect();
        drawGridBackground(canvas);

        float[] pt = new float[2];
        // Only the left axis is drawn; the right axis is never drawn here, whereas the library
        // draws it unless it is disabled.
        Paint p = textPaint(mAxisLeft);
        p.setTextAlign(Paint.Align.RIGHT);
        for (float v : yLabels) {
            pt[0] = visibleXMin;
            pt[1] = v;
            mTransformer.pointValuesToPixel(pt);
            if (mAxisLeft.isDrawGridLinesEnabled()) canvas.drawLine(content.left, pt[1], content.right, pt[1], p);
            if (yText) canvas.drawText(yFormat.getFormattedValue(v), content.left - 2 * mDensity, pt[1] - (p.ascent() + p.descent()) / 2, p);
        }
        if (mAxisLeft.isDrawZeroLineEnabled() && yMin <= 0 && yMax >= 0) {
            pt[0] = visibleXMin;
            pt[1] = 0;
            mTransformer.pointValuesToPixel(pt);
            canvas.drawLine(content.left, pt[1], content.right, pt[1], p);
        }
        if (mAxisLeft.isDrawAxisLineEnabled()) canvas.drawLine(content.left, content.top, content.left, content.bottom, p);
        p = textPaint(mXAxis);
        p.setTextAlign(Paint.Align.CENTER);
        ValueFormatter xFormat = mXAxis.getValueFormatter();
        for (float v : mXAxis.labelPositions(visibleXMin, visibleXMin + range)) {
            pt[0] = v;
            pt[1] = yMin;
            mTransformer.pointValuesToPixel(pt);
            if (mXAxis.isDrawGridLinesEnabled()) canvas.drawLine(pt[0], content.top, pt[0], content.bottom, p);
            if (xText) {
                float y = bottom ? content.bottom + 2 * mDensity - p.ascent() : content.top - 2 * mDensity - p.descent();
                canvas.drawText(xFormat.getFormattedValue(v), pt[0], y, p);
            }
        }
        if (mXAxis.isDrawAxisLineEnabled()) {
            float y = bottom ? content.bottom : content.top;
            canvas.drawLine(content.left, y, content.right, y, p);
        }

        int saved = canvas.save();
        canvas.clipRect(content.left - 20 * mDensity, content.top - 20 * mDensity, content.right + 20 * mDensity, content.bottom + 20 * mDensity);
        for (LineDataSet set : data.getDataSets()) drawDataSet(canvas, set, yMin);
        canvas.restoreToCount(saved);
        drawHighlight(canvas, content);
    }

    private void drawDataSet(Canvas canvas, LineDataSet set, float yMin) {
        int count = set.getEntryCount();
        if (count == 0) return;
        float[] pts = new float[count * 2];
        for (int i = 0; i < count; i++) {
            pts[2 * i] = set.getEntryForIndex(i).getX();
            pts[2 * i + 1] = set.getEntryForIndex(i).getY();
        }
        mTransformer.pointValuesToPixel(pts);
        path.reset();
        for (int i = 0; i < count; i++) {
            if (i == 0) path.moveTo(pts[0], pts[1]);
            else path.lineTo(pts[2 * i], pts[2 * i + 1]);
        }
        if (set.isDrawFilledEnabled()) {
            float[] fill = {0, set.getFillFormatter() != null ? set.getFillFormatter().getFillLinePosition(set, this) : yMin};
            mTransformer.pointValuesToPixel(fill);
            Path area = new Path(path);
            area.lineTo(pts[2 * count - 2], fill[1]);
            area.lineTo(pts[0], fill[1]);
            area.close();
            Drawable drawable = set.getFillDrawable();
            if (drawable != null) {
                int saved = canvas.save();
                canvas.clipPath(area);
                RectF c = mViewPortHandler.getContentRect();
                drawable.setBounds((int) c.left, (int) c.top, (int) c.right, (int) c.bottom);
                drawable.draw(canvas);
                canvas.restoreToCount(saved);
            } else {
                linePaint.setStyle(Paint.Style.FILL);
                // The fill uses the line colour at a fixed alpha of 85, while the library uses the
                // set's own fill colour and fill alpha, which is 85 by default.
                linePaint.setColor(set.getColor());
                linePaint.setAlpha(85);
                canvas.drawPath(area, linePaint);
            }
        }
        linePaint.setStyle(Paint.Style.STROKE);
        linePaint.setColor(set.getColor());
        linePaint.setStrokeWidth(set.getLineWidth() * mDensity);
        canvas.drawPath(path, linePaint);
        linePaint.setStyle(Paint.Style.FILL);
        float radius = set.getCircleRadius() * mDensity;
        for (int i = 0; i < count; i++) {
            linePaint.setColor(set.getCircleColor());
            canvas.drawCircle(pts[2 * i], pts[2 * i + 1], radius, linePaint);
            if (set.isDrawCircleHoleEnabled()) {
                linePaint.setColor(Color.WHITE);
                canvas.drawCircle(pts[2 * i], pts[2 * i + 1], radius / 2, linePaint);
            }
        }
        if (set.isDrawValuesEnabled()) {
            Paint p = textPaint(mXAxis);
            p.setTextSize(mData.getValueTextSize() * mDensity);
            p.setColor(mData.getValueTextColor());
            p.setTextAlign(Paint.Align.CENTER);
            for (int i = 0; i < count; i++) {
                canvas.drawText(mData.getValueFormatter().getFormattedValue(set.getEntryForIndex(i).getY()),
                        pts[2 * i], pts[2 * i + 1] - radius - 2 * mDensity, p);
            }
        }
    }

    private void drawHighlight(Canvas canvas, RectF content) {
        Highlight h = mHighlight;
        if (h == null || h.getDataSetIndex() >= mData.getDataSetCount()) return;
        LineDataSet set = mData.getDataSets().get(h.getDataSetIndex());
        float[] pt = {h.getX(), h.getY()};
        mTransformer.pointValuesToPixel(pt);
        if (pt[0] < content.left - 1 || pt[0] > content.right + 1) return;
        linePaint.setStyle(Paint.Style.STROKE);
        // Highlight lines are always 1 dp wide here, while the library uses the set's highlight
        // line width, which is 0.5 dp by default.
        linePaint.setStrokeWidth(mDensity);
        linePaint.setColor(set.getHighLightColor());
        if (set.isVerticalHighlightIndicatorEnabled()) canvas.drawLine(pt[0], content.top, pt[0], content.bottom, linePaint);
        if (set.isHorizontalHighlightIndicatorEnabled()) canvas.drawLine(content.left, pt[1], content.right, pt[1], linePaint);
        if (mDrawMarkers && mMarker != null) {
            mMarker.refreshContent(entryAt(set, h.getX()), h);
            mMarker.draw(canvas, pt[0], pt[1]);
        }
    }

    private static Entry entryAt(LineDataSet set, float x) {
        Entry nearest = set.getEntryForIndex(0);
        for (int i = 1; i < set.getEntryCount(); i++) {
            Entry e = set.getEntryForIndex(i);
            if (Math.abs(e.getX() - x) < Math.abs(nearest.getX() - x)) nearest = e;
        }
        return nearest;
    }

    /** Highlights the point nearest in x to pixel px, looking through every data set. */
    private void highlightAt(float px) {
        float x = mTransformer.valueAtPixelX(px);
        Highlight best = null;
        for (int i = 0; i < mData.getDataSetCount(); i++) {
            LineDataSet set = mData.getDataSets().get(i);
            if (set.getEntryCount() == 0) continue;
            Entry e = entryAt(set, x);
            if (best == null || Math.abs(e.getX() - x) < Math.abs(best.getX() - x)) best = new Highlight(e.getX(), e.getY(), i);
        }
        mHighlight = best;
        invalidate();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (mData == null) return false;
        // Only taps and one-finger drags are handled; pinch, double-tap and scale zooming, which
        // the library offers when enabled, do nothing here.
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = lastX = event.getX();
                dragging = false;
                getParent().requestDisallowInterceptTouchEvent(true);
                return true;
            case MotionEvent.ACTION_MOVE:
                if (!dragging && Math.abs(event.getX() - downX) > ViewConfiguration.get(getContext()).getScaledTouchSlop()) dragging = true;
                if (dragging) {
                    float range = visibleRange();
                    if (mDragXEnabled && mData.getXMax() - mData.getXMin() > range) {
                        float width = mViewPortHandler.getContentRect().width();
                        if (width > 0) visibleXMin -= (event.getX() - lastX) / width * range;
                        invalidate();
                    } else if (mHighlightPerDragEnabled) {
                        highlightAt(event.getX());
                    }
                }
                lastX = event.getX();
                return true;
            case MotionEvent.ACTION_UP:
                if (!dragging && mHighlightPerTapEnabled) {
                    // Each tap sets a highlight, even on the point already highlighted, while the
                    // library clears the highlight when the same point is tapped again.
                    highlightAt(event.getX());
                    performClick();
                }
                return true;
            default:
                return true;
        }
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }
}
