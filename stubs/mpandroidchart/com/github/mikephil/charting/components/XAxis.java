// Stand-in for MPAndroidChart's XAxis (com.github.mikephil.charting.components), written for this project.
package com.github.mikephil.charting.components;

import androidx.annotation.NonNull;

/**
 * The x axis; BOTTOM puts its labels under the chart (left of a horizontal bar chart).
 */
public class XAxis extends AxisBase {

    public enum XAxisPosition {
        TOP, BOTTOM
    }

    private XAxisPosition position = XAxisPosition.TOP;

    public void setPosition(@NonNull XAxisPosition position) {
        this.position = position;
    }

    @NonNull
    public XAxisPosition getPosition() {
        return position;
    }
}
