/*
 * Stand-in for MPAndroidChart's com.github.mikephil.charting.components.XAxis (library not served
 * here).
 */
package com.github.mikephil.charting.components;

/**
 * Stores the position but, unlike the library, offers no getter and draws nothing.
 */
public class XAxis extends AxisBase {
    private XAxisPosition mPosition = XAxisPosition.TOP;

    public enum XAxisPosition {
        TOP, BOTTOM, BOTH_SIDED, TOP_INSIDE, BOTTOM_INSIDE
    }

    public void setPosition(XAxisPosition position) {
        mPosition = position;
    }
}
