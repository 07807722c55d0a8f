// Stand-in for MPAndroidChart's Legend (com.github.mikephil.charting.components), written for this project.
package com.github.mikephil.charting.components;

/**
 * The chart's legend; this stand-in draws none, so only enabled is kept.
 */
public class Legend extends ComponentBase {
}
