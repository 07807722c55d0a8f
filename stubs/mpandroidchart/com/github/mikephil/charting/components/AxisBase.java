// Stand-in for MPAndroidChart's AxisBase (com.github.mikephil.charting.components), written for this project from its callers.
package com.github.mikephil.charting.components;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.github.mikephil.charting.formatter.ValueFormatter;

/**
 * An axis: whether its line, grid lines and labels are drawn, how many labels (evenly spaced
 * from minimum to maximum when forced, else on granularity steps), its label formatter and an
 * optional fixed minimum.
 */
public abstract class AxisBase extends ComponentBase {

    private boolean drawGridLines = true;
    private boolean drawAxisLine = true;
    private boolean drawLabels = true;
    /**
     * Stored but never read; this stub's LineChart always draws grid lines before its data,
     * whereas the library draws them over the data when this is false.
     */
    private boolean drawGridLinesBehindData = true;
    @Nullable private ValueFormatter valueFormatter;
    private int labelCount = 6;
    private boolean forceLabels;
    private boolean granularityEnabled;
    private float granularity = 1f;
    private float axisMinimum;
    private boolean customAxisMin;

    public void setDrawGridLines(boolean enabled) {
        drawGridLines = enabled;
    }

    public boolean isDrawGridLinesEnabled() {
        return drawGridLines;
    }

    public void setDrawAxisLine(boolean enabled) {
        drawAxisLine = enabled;
    }

    public boolean isDrawAxisLineEnabled() {
        return drawAxisLine;
    }

    public void setDrawLabels(boolean enabled) {
        drawLabels = enabled;
    }

    public boolean isDrawLabelsEnabled() {
        return drawLabels;
    }

    public void setDrawGridLinesBehindData(boolean enabled) {
        drawGridLinesBehindData = enabled;
    }

    public ValueFormatter getValueFormatter() {
        if (valueFormatter == null) valueFormatter = new ValueFormatter() {
        };
        return valueFormatter;
    }

    public void setValueFormatter(ValueFormatter formatter) {
        valueFormatter = formatter;
    }

    public int getLabelCount() {
        return labelCount;
    }

    public void setLabelCount(int count) {
        setLabelCount(count, false);
    }

    public void setLabelCount(int count, boolean force) {
        labelCount = Math.max(2, Math.min(25, count));
        forceLabels = force;
    }

    public boolean isForceLabelsEnabled() {
        return forceLabels;
    }

    public boolean isGranularityEnabled() {
        return granularityEnabled;
    }

    public void setGranularityEnabled(boolean enabled) {
        granularityEnabled = enabled;
    }

    public float getGranularity() {
        return granularity;
    }

    public void setGranularity(float granularity) {
        this.granularity = granularity;
        granularityEnabled = true;
    }

    public float getAxisMinimum() {
        return axisMinimum;
    }

    public void setAxisMinimum(float min) {
        axisMinimum = min;
        customAxisMin = true;
    }

    public boolean isAxisMinCustom() {
        return customAxisMin;
    }

    /** The label positions between min and max. */
    @NonNull
    public float[] labelPositions(float min, float max) {
        if (forceLabels || max <= min) {
            float[] positions = new float[labelCount];
            for (int i = 0; i < labelCount; i++) positions[i] = min + (max - min) * i / (labelCount - 1);
            return positions;
        }
        // The step is not rounded to a round number as the library does, so min 0, max 7 and six
        // labels give a step of 1.4 with labels from 0 upward.
        float step = (max - min) / (labelCount - 1);
        if (granularityEnabled) step = Math.max(granularity, (float) Math.ceil(step / granularity) * granularity);
        float first = (float) Math.ceil(min / step) * step;
        int count = (int) Math.floor((max - first) / step) + 1;
        float[] positions = new float[Math.max(0, count)];
        for (int i = 0; i < positions.length; i++) positions[i] = first + i * step;
        return positions;
    }
}
