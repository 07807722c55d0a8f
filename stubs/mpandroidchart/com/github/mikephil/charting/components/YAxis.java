// Stand-in for MPAndroidChart's YAxis (com.github.mikephil.charting.components), written for this project.
package com.github.mikephil.charting.components;

/**
 * A value axis, left or right; it can draw a line at zero.
 */
public class YAxis extends AxisBase {

    public enum AxisDependency {
        LEFT, RIGHT
    }

    private boolean drawZeroLine;

    public void setDrawZeroLine(boolean enabled) {
        drawZeroLine = enabled;
    }

    public boolean isDrawZeroLineEnabled() {
        return drawZeroLine;
    }
}
