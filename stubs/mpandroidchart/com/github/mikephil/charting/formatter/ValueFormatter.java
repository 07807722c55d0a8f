// Stand-in for MPAndroidChart's ValueFormatter (com.github.mikephil.charting.formatter), written for this project.
package com.github.mikephil.charting.formatter;

/**
 * Turns a value or an axis position into its label.
 */
public abstract class ValueFormatter {

    public String getFormattedValue(float value) {
        return String.valueOf(value);
    }
}
