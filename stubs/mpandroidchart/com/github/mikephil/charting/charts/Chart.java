// Stand-in for MPAndroidChart's Chart (com.github.mikephil.charting.charts), written for this project from its callers.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

import com.github.mikephil.charting.animation.ChartAnimator;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.IMarker;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.renderer.DataRenderer;
import com.github.mikephil.charting.utils.ViewPortHandler;

/**
 * A view that holds chart data and draws it plainly on its canvas. Offsets are in dp; the
 * content area is the view less the offsets and the room the axis labels need.
 */
public abstract class Chart<T extends ChartData<?>> extends View {

    @Nullable protected T mData;
    protected final ChartAnimator mAnimator = new ChartAnimator();
    protected final ViewPortHandler mViewPortHandler = new ViewPortHandler();
    protected final XAxis mXAxis = new XAxis();
    @Nullable protected DataRenderer mRenderer;
    @Nullable protected IMarker mMarker;
    @Nullable protected Highlight mHighlight;
    protected boolean mDrawMarkers = true;
    protected boolean mHighlightPerTapEnabled = true;
    protected final float mDensity;
    protected final Paint mAxisPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * This stub's charts never draw the description or the legend and only keep them, whereas the
     * library's charts draw an enabled description and legend.
     */
    private final Description description = new Description();
    private final Legend legend = new Legend();
    private float minOffset = 15f;
    private float extraLeftOffset, extraTopOffset, extraRightOffset, extraBottomOffset;

    public Chart(Context context) {
        this(context, null);
    }

    public Chart(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public Chart(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        mDensity = getResources().getDisplayMetrics().density;
        mAxisPaint.setStrokeWidth(mDensity);
    }

    @Nullable
    public T getData() {
        return mData;
    }

    public void setData(@Nullable T data) {
        mData = data;
        mHighlight = null;
        invalidate();
    }

    public Description getDescription() {
        return description;
    }

    public Legend getLegend() {
        return legend;
    }

    public XAxis getXAxis() {
        return mXAxis;
    }

    public ChartAnimator getAnimator() {
        return mAnimator;
    }

    public ViewPortHandler getViewPortHandler() {
        return mViewPortHandler;
    }

    public void setRenderer(@Nullable DataRenderer renderer) {
        mRenderer = renderer;
        invalidate();
    }

    @Nullable
    public IMarker getMarker() {
        return mMarker;
    }

    public void setMarker(@Nullable IMarker marker) {
        mMarker = marker;
    }

    public void setDrawMarkers(boolean enabled) {
        mDrawMarkers = enabled;
    }

    public void setHighlightPerTapEnabled(boolean enabled) {
        mHighlightPerTapEnabled = enabled;
    }

    public float getMinOffset() {
        return minOffset;
    }

    public void setMinOffset(float dp) {
        minOffset = dp;
    }

    public float getExtraLeftOffset() {
        return extraLeftOffset;
    }

    public void setExtraLeftOffset(float dp) {
        extraLeftOffset = dp;
    }

    public float getExtraTopOffset() {
        return extraTopOffset;
    }

    public void setExtraTopOffset(float dp) {
        extraTopOffset = dp;
    }

    public float getExtraRightOffset() {
        return extraRightOffset;
    }

    public void setExtraRightOffset(float dp) {
        extraRightOffset = dp;
    }

    public float getExtraBottomOffset() {
        return extraBottomOffset;
    }

    public void setExtraBottomOffset(float dp) {
        extraBottomOffset = dp;
    }

    /** Sets the content area from the offsets plus the room labels need on each side, in px. */
    protected void setContent(float labelsLeft, float labelsTop, float labelsRight, float labelsBottom) {
        mViewPortHandler.setContent(
                (minOffset + extraLeftOffset) * mDensity + labelsLeft,
                (minOffset + extraTopOffset) * mDensity + labelsTop,
                getWidth() - (minOffset + extraRightOffset) * mDensity - labelsRight,
                getHeight() - (minOffset + extraBottomOffset) * mDensity - labelsBottom);
    }

    /** Uses the axis's size and colour for text; the paint is shared. */
    protected Paint textPaint(com.github.mikephil.charting.components.ComponentBase component) {
        mAxisPaint.setTextSize(component.getTextSize() * mDensity);
        mAxisPaint.setColor(component.getTextColor());
        return mAxisPaint;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // With no data this stub draws nothing, whereas the library's Chart draws its no-data text
        // in the middle of the view.
        if (mData != null) drawChart(canvas);
    }

    protected abstract void drawChart(Canvas canvas);
}
