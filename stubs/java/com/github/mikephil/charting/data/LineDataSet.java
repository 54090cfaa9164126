/*
 * Stand-in for MPAndroidChart's com.github.mikephil.charting.data.LineDataSet (library not served
 * here): the entries of one line and how the chart draws them.
 */
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.formatter.IFillFormatter;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds one line's entries and drawing settings as plain fields; sizes stay in dp, where the
 * library converts line width and value text size to pixels.
 */
public class LineDataSet implements ILineDataSet {
    private final List<Entry> mValues;
    private final String mLabel;
    private int mColor = 0xFF8CEAFF;
    private float mLineWidth = 2.5f;
    private boolean mDrawCircles = true;
    private Mode mMode = Mode.LINEAR;
    private boolean mDrawFilled = false;
    private int mFillColor = 0xFF8CEAFF;
    private int mFillAlpha = 85;
    private IFillFormatter mFillFormatter;
    private boolean mDrawValues = true;
    private ValueFormatter mValueFormatter;
    private int mValueTextColor = 0xFF000000;
    private float mValueTextSize = 17f;

    public enum Mode {
        LINEAR, STEPPED, CUBIC_BEZIER, HORIZONTAL_BEZIER
    }

    public LineDataSet(List<Entry> yVals, String label) {
        mValues = yVals == null ? new ArrayList<>() : yVals;
        mLabel = label;
    }

    @Override
    public int getEntryCount() {
        return mValues.size();
    }

    @Override
    public Entry getEntryForIndex(int index) {
        return mValues.get(index);
    }

    public void setColor(int color) {
        mColor = color;
    }

    @Override
    public int getColor() {
        return mColor;
    }

    /** Width in dp. */
    public void setLineWidth(float width) {
        mLineWidth = Math.max(0.2f, Math.min(10f, width));
    }

    @Override
    public float getLineWidth() {
        return mLineWidth;
    }

    public void setDrawCircles(boolean enabled) {
        mDrawCircles = enabled;
    }

    public void setMode(Mode mode) {
        mMode = mode;
    }

    public void setDrawFilled(boolean filled) {
        mDrawFilled = filled;
    }

    @Override
    public boolean isDrawFilledEnabled() {
        return mDrawFilled;
    }

    public void setFillColor(int color) {
        mFillColor = color;
    }

    @Override
    public int getFillColor() {
        return mFillColor;
    }

    public void setFillAlpha(int alpha) {
        mFillAlpha = alpha;
    }

    @Override
    public int getFillAlpha() {
        return mFillAlpha;
    }

    public void setFillFormatter(IFillFormatter formatter) {
        mFillFormatter = formatter;
    }

    /**
     * Null until set, and a null argument stays null, where the library falls back to its default
     * fill formatter.
     */
    @Override
    public IFillFormatter getFillFormatter() {
        return mFillFormatter;
    }

    public void setDrawValues(boolean enabled) {
        mDrawValues = enabled;
    }

    @Override
    public boolean isDrawValuesEnabled() {
        return mDrawValues;
    }

    public void setValueFormatter(ValueFormatter formatter) {
        mValueFormatter = formatter;
    }

    /**
     * Null until set, where the library returns its default formatter.
     */
    @Override
    public ValueFormatter getValueFormatter() {
        return mValueFormatter;
    }

    public void setValueTextColor(int color) {
        mValueTextColor = color;
    }

    @Override
    public int getValueTextColor() {
        return mValueTextColor;
    }

    /** Size in dp. */
    public void setValueTextSize(float size) {
        mValueTextSize = size;
    }

    @Override
    public float getValueTextSize() {
        return mValueTextSize;
    }
}
