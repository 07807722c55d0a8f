// Stand-in for MPAndroidChart's BarDataSet (com.github.mikephil.charting.data), written for this project.
package com.github.mikephil.charting.data;

import android.graphics.Color;

import androidx.annotation.NonNull;

import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;

import java.util.List;

/**
 * A bar series.
 */
public class BarDataSet extends DataSet<BarEntry> implements IBarDataSet {

    public BarDataSet(@NonNull List<BarEntry> entries, String label) {
        super(entries, label);
    }

    @Override
    public int getBarShadowColor() {
        return Color.rgb(215, 215, 215);
    }
}
