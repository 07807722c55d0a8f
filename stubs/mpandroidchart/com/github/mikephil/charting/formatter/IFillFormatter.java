// Stand-in for MPAndroidChart's IFillFormatter (com.github.mikephil.charting.formatter), written for this project.
package com.github.mikephil.charting.formatter;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.data.LineDataSet;

/**
 * Gives the y value down to which the area under a filled line is painted.
 */
public interface IFillFormatter {

    float getFillLinePosition(LineDataSet dataSet, LineChart chart);
}
