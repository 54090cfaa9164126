/*
 * Stand-in for MPAndroidChart's com.github.mikephil.charting.data.BaseEntry (library not served
 * here): a y value and the object attached to it.
 */
package com.github.mikephil.charting.data;

public abstract class BaseEntry {
    private float y;
    private Object mData;

    public BaseEntry(float y, Object data) {
        this.y = y;
        this.mData = data;
    }

    public float getY() {
        return y;
    }

    public Object getData() {
        return mData;
    }
}
