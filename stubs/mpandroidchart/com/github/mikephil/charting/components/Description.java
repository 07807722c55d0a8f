// Stand-in for MPAndroidChart's Description (com.github.mikephil.charting.components), written for this project.
package com.github.mikephil.charting.components;

/**
 * The chart's description text; this stand-in draws none, so only enabled is kept.
 */
public class Description extends ComponentBase {
}
