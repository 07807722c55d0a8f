// Stand-in for MPAndroidChart's ViewPortHandler (com.github.mikephil.charting.utils), written for this project from its callers.
package com.github.mikephil.charting.utils;

import android.graphics.RectF;

/**
 * The content area: the chart view less its offsets, where the data is drawn.
 */
public class ViewPortHandler {

    private final RectF content = new RectF();

    public void setContent(float left, float top, float right, float bottom) {
        content.set(left, top, Math.max(left, right), Math.max(top, bottom));
    }

    public RectF getContentRect() {
        return content;
    }

    public float contentLeft() {
        return content.left;
    }

    public float contentTop() {
        return content.top;
    }

    public float contentRight() {
        return content.right;
    }

    public float contentBottom() {
        return content.bottom;
    }

    public boolean isInBoundsLeft(float x) {
        return content.left <= x + 1;
    }

    public boolean isInBoundsRight(float x) {
        return content.right >= x - 1;
    }
}
