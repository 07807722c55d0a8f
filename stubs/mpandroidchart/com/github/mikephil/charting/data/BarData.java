// Stand-in for MPAndroidChart's BarData (com.github.mikephil.charting.data), written for this project from its callers.
package com.github.mikephil.charting.data;

/**
 * The bar series of a bar chart and the width of a bar in x units.
 */
public class BarData extends ChartData<BarDataSet> {

    private float barWidth = 0.85f;

    public BarData(BarDataSet... dataSets) {
        super(dataSets);
    }

    public float getBarWidth() {
        return barWidth;
    }

    public void setBarWidth(float width) {
        barWidth = width;
    }

    /** The x width one group of bars (one bar from each set, each followed by barSpace) takes. */
    public float getGroupWidth(float groupSpace, float barSpace) {
        return getDataSetCount() * (barWidth + barSpace) + groupSpace;
    }
}
