// Stand-in for MPAndroidChart's Highlight (com.github.mikephil.charting.highlight), written for this project.
package com.github.mikephil.charting.highlight;

/**
 * The touched point: its values and which data set it is in.
 */
public class Highlight {

    private final float x;
    private final float y;
    private final int dataSetIndex;

    public Highlight(float x, float y, int dataSetIndex) {
        this.x = x;
        this.y = y;
        this.dataSetIndex = dataSetIndex;
    }

    public float getX() {
        return x;
    }

    public float getY() {
        return y;
    }

    public int getDataSetIndex() {
        return dataSetIndex;
    }
}
