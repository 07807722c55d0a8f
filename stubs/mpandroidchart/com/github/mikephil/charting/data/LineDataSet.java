// Stand-in for MPAndroidChart's LineDataSet (com.github.mikephil.charting.data), written for this project from its callers.
package com.github.mikephil.charting.data;

import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.github.mikephil.charting.formatter.IFillFormatter;

import java.util.List;

/**
 * A line series: line width and colour, point circles, an optional fill under the line down to
 * the fill formatter's level, and the highlight indicator lines.
 */
public class LineDataSet extends DataSet<Entry> {

    private float lineWidth = 1f;
    private float circleRadius = 4f;
    private int circleColor;
    private boolean drawCircleHole = true;
    private boolean drawFilled;
    private int highLightColor;
    private boolean drawVerticalHighlightIndicator = true;
    private boolean drawHorizontalHighlightIndicator = true;
    @Nullable private IFillFormatter fillFormatter;
    @Nullable private Drawable fillDrawable;

    public LineDataSet(@NonNull List<Entry> entries, String label) {
        super(entries, label);
        circleColor = getColor();
        highLightColor = getColor();
    }

    public float getLineWidth() {
        return lineWidth;
    }

    public void setLineWidth(float width) {
        lineWidth = width;
    }

    public float getCircleRadius() {
        return circleRadius;
    }

    public void setCircleRadius(float radius) {
        circleRadius = radius;
    }

    public int getCircleColor() {
        return circleColor;
    }

    public void setCircleColor(int color) {
        circleColor = color;
    }

    public boolean isDrawCircleHoleEnabled() {
        return drawCircleHole;
    }

    public void setDrawCircleHole(boolean enabled) {
        drawCircleHole = enabled;
    }

    public boolean isDrawFilledEnabled() {
        return drawFilled;
    }

    public void setDrawFilled(boolean filled) {
        drawFilled = filled;
    }

    public int getHighLightColor() {
        return highLightColor;
    }

    public void setHighLightColor(int color) {
        highLightColor = color;
    }

    public boolean isVerticalHighlightIndicatorEnabled() {
        return drawVerticalHighlightIndicator;
    }

    public void setDrawVerticalHighlightIndicator(boolean enabled) {
        drawVerticalHighlightIndicator = enabled;
    }

    public boolean isHorizontalHighlightIndicatorEnabled() {
        return drawHorizontalHighlightIndicator;
    }

    public void setDrawHorizontalHighlightIndicator(boolean enabled) {
        drawHorizontalHighlightIndicator = enabled;
    }

    /**
     * Null until set, and null again after setFillFormatter(null), in this stub; MPAndroidChart
     * starts with a DefaultFillFormatter and puts one back when given null, so there the getter
     * does not return null.
     */
    @Nullable
    public IFillFormatter getFillFormatter() {
        return fillFormatter;
    }

    public void setFillFormatter(@Nullable IFillFormatter formatter) {
        fillFormatter = formatter;
    }

    @Nullable
    public Drawable getFillDrawable() {
        return fillDrawable;
    }

    public void setFillDrawable(@Nullable Drawable drawable) {
        fillDrawable = drawable;
    }
}
