/*
 * Stand-in for MPAndroidChart's com.github.mikephil.charting.data.Entry (library not served here):
 * one point (x, y) with an attached object.
 */
package com.github.mikephil.charting.data;

public class Entry extends BaseEntry {
    private float x;

    public Entry(float x, float y, Object data) {
        super(y, data);
        this.x = x;
    }

    public float getX() {
        return x;
    }
}
