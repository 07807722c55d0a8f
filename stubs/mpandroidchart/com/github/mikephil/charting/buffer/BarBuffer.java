// Stand-in for MPAndroidChart's BarBuffer (com.github.mikephil.charting.buffer), written for this project from its callers.
package com.github.mikephil.charting.buffer;

import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;

/**
 * Four values a bar (left, top, right, bottom) laid out for horizontal bars: the bar runs along
 * the value axis from 0 to y and spans barWidth around its slot x on the other axis.
 * Transformer.pointValuesToPixel then turns them into the bar's pixel rectangle.
 */
public class BarBuffer {

    public final float[] buffer;
    private int index;
    private float phaseX = 1f, phaseY = 1f, barWidth = 1f;
    private boolean inverted;

    public BarBuffer(int entryCount) {
        buffer = new float[entryCount * 4];
    }

    public void setPhases(float phaseX, float phaseY) {
        this.phaseX = phaseX;
        this.phaseY = phaseY;
    }

    /** Which data set of the chart this buffer holds. */
    public void setDataSet(int index) {
    }

    public void setBarWidth(float barWidth) {
        this.barWidth = barWidth;
    }

    public void setInverted(boolean inverted) {
        this.inverted = inverted;
    }

    /** The number of values filled in. */
    public int size() {
        return index;
    }

    public void feed(IBarDataSet dataSet) {
        index = 0;
        int count = (int) Math.ceil(dataSet.getEntryCount() * phaseX);
        for (int i = 0; i < count && index + 4 <= buffer.length; i++) {
            BarEntry e = dataSet.getEntryForIndex(i);
            float value = e.getY() * phaseY;
            float from = inverted ? Math.max(value, 0) : Math.min(value, 0);
            float to = inverted ? Math.min(value, 0) : Math.max(value, 0);
            buffer[index++] = from;
            buffer[index++] = e.getX() + barWidth / 2f;
            buffer[index++] = to;
            buffer[index++] = e.getX() - barWidth / 2f;
        }
    }
}
