// Stand-in for MPAndroidChart's LineData (com.github.mikephil.charting.data), written for this project.
package com.github.mikephil.charting.data;

/**
 * The line series of a LineChart.
 */
public class LineData extends ChartData<LineDataSet> {

    public LineData(LineDataSet... dataSets) {
        super(dataSets);
    }
}
