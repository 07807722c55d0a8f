// Stand-in for MPAndroidChart's BarEntry (com.github.mikephil.charting.data), written for this project.
package com.github.mikephil.charting.data;

/**
 * One bar: its slot x and its value y.
 */
public class BarEntry extends Entry {

    public BarEntry(float x, float y) {
        super(x, y);
    }
}
