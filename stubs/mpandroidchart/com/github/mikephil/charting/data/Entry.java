// Stand-in for MPAndroidChart's Entry (com.github.mikephil.charting.data), written for this project from its callers.
package com.github.mikephil.charting.data;

import androidx.annotation.Nullable;

/**
 * One point: x, y and an optional object the app attaches (the marker shows it).
 */
public class Entry {

    private final float x;
    private final float y;
    @Nullable private final Object data;

    public Entry(float x, float y) {
        this(x, y, null);
    }

    public Entry(float x, float y, @Nullable Object data) {
        this.x = x;
        this.y = y;
        this.data = data;
    }

    public float getX() {
        return x;
    }

    public float getY() {
        return y;
    }

    @Nullable
    public Object getData() {
        return data;
    }
}
