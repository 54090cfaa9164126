/*
 * Stand-in for MPAndroidChart's com.github.mikephil.charting.formatter.IFillFormatter (library not
 * served here): the y value a line data set's fill reaches down (or up) to.
 */
package com.github.mikephil.charting.formatter;

import com.github.mikephil.charting.interfaces.dataprovider.LineDataProvider;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

public interface IFillFormatter {
    float getFillLinePosition(ILineDataSet dataSet, LineDataProvider dataProvider);
}
