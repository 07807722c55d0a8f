// Stand-in for MPAndroidChart's MPPointF (com.github.mikephil.charting.utils), written for this project.
package com.github.mikephil.charting.utils;

/**
 * A point in pixels.
 */
public class MPPointF {

    public float x;
    public float y;

    public MPPointF(float x, float y) {
        this.x = x;
        this.y = y;
    }
}
