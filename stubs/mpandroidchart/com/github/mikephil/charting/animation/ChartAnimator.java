// Stand-in for MPAndroidChart's ChartAnimator (com.github.mikephil.charting.animation), written for this project.
package com.github.mikephil.charting.animation;

/**
 * How far the chart's entry animation has come, per axis; this stand-in does not animate, so
 * both phases stay at 1 (fully drawn).
 */
public class ChartAnimator {

    public float getPhaseX() {
        return 1f;
    }

    public float getPhaseY() {
        return 1f;
    }
}
