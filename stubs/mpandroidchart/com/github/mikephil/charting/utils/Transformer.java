// Stand-in for MPAndroidChart's Transformer (com.github.mikephil.charting.utils), written for this project from its callers.
package com.github.mikephil.charting.utils;

/**
 * Maps value pairs (a, b) to pixels: a runs left to right over the content width, b bottom to
 * top over the content height. A chart sets which value ranges fill the content area.
 */
public class Transformer {

    private final ViewPortHandler viewPortHandler;
    private float aMin, aRange = 1f, bMin, bRange = 1f;

    public Transformer(ViewPortHandler viewPortHandler) {
        this.viewPortHandler = viewPortHandler;
    }

    public void setValueRanges(float aMin, float aMax, float bMin, float bMax) {
        this.aMin = aMin;
        this.aRange = aMax > aMin ? aMax - aMin : 1f;
        this.bMin = bMin;
        this.bRange = bMax > bMin ? bMax - bMin : 1f;
    }

    /** Turns the pairs in pts into pixel positions, in place. */
    public void pointValuesToPixel(float[] pts) {
        float left = viewPortHandler.contentLeft();
        float bottom = viewPortHandler.contentBottom();
        float width = viewPortHandler.contentRight() - left;
        float height = bottom - viewPortHandler.contentTop();
        for (int i = 0; i + 1 < pts.length; i += 2) {
            pts[i] = left + (pts[i] - aMin) / aRange * width;
            pts[i + 1] = bottom - (pts[i + 1] - bMin) / bRange * height;
        }
    }

    /** The value a at pixel x. */
    public float valueAtPixelX(float x) {
        float left = viewPortHandler.contentLeft();
        float width = viewPortHandler.contentRight() - left;
        return width <= 0 ? aMin : aMin + (x - left) / width * aRange;
    }
}
