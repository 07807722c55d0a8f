// Stand-in for MPAndroidChart's BarDataProvider (com.github.mikephil.charting.interfaces.dataprovider), written for this project.
package com.github.mikephil.charting.interfaces.dataprovider;

import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.utils.Transformer;

/**
 * What a bar renderer reads from its chart.
 */
public interface BarDataProvider {

    Transformer getTransformer(YAxis.AxisDependency axis);

    BarData getBarData();

    boolean isInverted(YAxis.AxisDependency axis);

    boolean isDrawBarShadowEnabled();
}
