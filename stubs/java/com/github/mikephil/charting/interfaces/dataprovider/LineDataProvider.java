/*
 * Stand-in for MPAndroidChart's com.github.mikephil.charting.interfaces.dataprovider.LineDataProvider
 * (library not served here).
 */
package com.github.mikephil.charting.interfaces.dataprovider;

public interface LineDataProvider {
}
