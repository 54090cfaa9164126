/*
 * Stand-in for MPAndroidChart's com.github.mikephil.charting.charts.LineChart (library not served
 * here). It keeps its data sets, axes, description and legend, and draws each data set as a plain
 * polyline with its fill and its value labels, over the axis labels.
 */
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.interfaces.dataprovider.LineDataProvider;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

public class LineChart extends View implements LineDataProvider {
    private LineData mData;
    private final XAxis mXAxis = new XAxis();
    private final YAxis mAxisLeft = new YAxis();
    private final YAxis mAxisRight = new YAxis();
    private Description mDescription = new Description();
    private final Legend mLegend = new Legend();
    private boolean mTouchEnabled = true;
    private boolean mPinchZoomEnabled = false;
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public LineChart(Context context) {
        super(context);
    }

    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LineChart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setData(LineData data) {
        mData = data;
        invalidate();
    }

    public LineData getData() {
        return mData;
    }

    public XAxis getXAxis() {
        return mXAxis;
    }

    public YAxis getAxisLeft() {
        return mAxisLeft;
    }

    /**
     * The right axis is kept but never drawn here, while the library draws a right axis with
     * labels unless it is disabled.
     */
    public YAxis getAxisRight() {
        return mAxisRight;
    }

    public Description getDescription() {
        return mDescription;
    }

    public void setDescription(Description description) {
        mDescription = description;
    }

    /**
     * The legend is kept but never drawn here; the library's chart draws its legend by default.
     */
    public Legend getLegend() {
        return mLegend;
    }

    /**
     * The flag is stored and never read, so this stub ignores touch either way; the library's
     * chart stops taking touch gestures when it is false.
     */
    public void setTouchEnabled(boolean enabled) {
        mTouchEnabled = enabled;
    }

    /**
     * Also stored only: in the library this enables two-finger zoom on both axes, while the stub
     * does nothing with it.
     */
    public void setPinchZoom(boolean enabled) {
        mPinchZoomEnabled = enabled;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float dp = getResources().getDisplayMetrics().density;
        mPaint.setTextSize(10f * dp);
        if (mData == null || mData.getDataSetCount() == 0) {
            mPaint.setStyle(Paint.Style.FILL);
            mPaint.setColor(0xFFF7BD2D);
            mPaint.setTextAlign(Paint.Align.CENTER);
            canvas.drawText("No chart data available.", getWidth() / 2f, getHeight() / 2f, mPaint);
            return;
        }
        float[] xRange = range(mXAxis, true);
        float[] yRange = range(mAxisLeft, false);
        float left = 36f * dp, top = 16f * dp, right = getWidth() - 12f * dp, bottom = getHeight() - 28f * dp;
        if (right <= left || bottom <= top) {
            return;
        }
        float sx = (right - left) / (xRange[1] - xRange[0]);
        float sy = (bottom - top) / (yRange[1] - yRange[0]);

        mPaint.setStyle(Paint.Style.FILL);
        drawAxisLabels(canvas, mXAxis, xRange, left, sx, bottom + 14f * dp, true);
        if (mAxisLeft.isEnabled()) {
            drawAxisLabels(canvas, mAxisLeft, yRange, bottom, -sy, left - 4f * dp, false);
        }

        for (ILineDataSet set : mData.getDataSets()) {
            int count = set.getEntryCount();
            if (count == 0) {
                continue;
            }
            Path line = new Path();
            for (int i = 0; i < count; i++) {
                Entry e = set.getEntryForIndex(i);
                float px = left + (e.getX() - xRange[0]) * sx, py = bottom - (e.getY() - yRange[0]) * sy;
                if (i == 0) {
                    line.moveTo(px, py);
                } else {
                    line.lineTo(px, py);
                }
            }
            if (set.isDrawFilledEnabled()) {
                float fillY = set.getFillFormatter() != null
                        ? set.getFillFormatter().getFillLinePosition(set, this) : yRange[0];
                float base = bottom - (fillY - yRange[0]) * sy;
                Path fill = new Path(line);
                fill.lineTo(left + (set.getEntryForIndex(count - 1).getX() - xRange[0]) * sx, base);
                fill.lineTo(left + (set.getEntryForIndex(0).getX() - xRange[0]) * sx, base);
                fill.close();
                mPaint.setStyle(Paint.Style.FILL);
                mPaint.setColor(set.getFillColor());
                mPaint.setAlpha(set.getFillAlpha());
                canvas.drawPath(fill, mPaint);
            }
            mPaint.setStyle(Paint.Style.STROKE);
            mPaint.setColor(set.getColor());
            mPaint.setStrokeWidth(set.getLineWidth() * dp);
            canvas.drawPath(line, mPaint);
            if (set.isDrawValuesEnabled()) {
                mPaint.setStyle(Paint.Style.FILL);
                mPaint.setColor(set.getValueTextColor());
                mPaint.setTextSize(set.getValueTextSize() * dp);
                mPaint.setTextAlign(Paint.Align.CENTER);
                for (int i = 0; i < count; i++) {
                    Entry e = set.getEntryForIndex(i);
                    ValueFormatter f = set.getValueFormatter();
                    String text = f != null ? f.getFormattedValue(e.getY()) : String.valueOf(e.getY());
                    canvas.drawText(text, left + (e.getX() - xRange[0]) * sx,
                            bottom - (e.getY() - yRange[0]) * sy - 5f * dp, mPaint);
                }
            }
        }

        if (mDescription != null && mDescription.isEnabled() && mDescription.getText() != null) {
            mPaint.setStyle(Paint.Style.FILL);
            mPaint.setTextSize(8f * dp);
            mPaint.setColor(mDescription.getTextColor());
            mPaint.setTextAlign(Paint.Align.RIGHT);
            canvas.drawText(mDescription.getText(), right, getHeight() - 4f * dp, mPaint);
        }
    }

    /** The axis's fixed bounds where set, else the data's own bounds. */
    private float[] range(AxisBase axis, boolean xValues) {
        float min = Float.MAX_VALUE, max = -Float.MAX_VALUE;
        for (ILineDataSet set : mData.getDataSets()) {
            for (int i = 0; i < set.getEntryCount(); i++) {
                Entry e = set.getEntryForIndex(i);
                float v = xValues ? e.getX() : e.getY();
                min = Math.min(min, v);
                max = Math.max(max, v);
            }
        }
        // The Y bounds here are the bare data bounds, whereas the library's YAxis adds 10% space
        // above and below the data by default.
        float[] r = {axis.getAxisMinimum(), axis.getAxisMaximum()};
        if (!axis.isAxisMinCustom()) {
            r[0] = min == Float.MAX_VALUE ? 0f : min;
        }
        if (!axis.isAxisMaxCustom()) {
            r[1] = max == -Float.MAX_VALUE ? 1f : max;
        }
        if (r[1] <= r[0]) {
            r[1] = r[0] + 1f;
        }
        return r;
    }

    private void drawAxisLabels(Canvas canvas, AxisBase axis, float[] r, float origin, float scale,
                                float at, boolean horizontal) {
        mPaint.setColor(axis.getTextColor());
        mPaint.setTextAlign(horizontal ? Paint.Align.CENTER : Paint.Align.RIGHT);
        float step = axis.getGranularity();
        float span = r[1] - r[0];
        while (span / step > axis.getLabelCount()) {
            step += axis.getGranularity();
        }
        for (float v = (float) Math.ceil(r[0] / step) * step; v <= r[1]; v += step) {
            float pos = origin + (v - r[0]) * scale;
            // Labels are rounded integers, ignoring the axis value formatter the library would
            // use.
            String text = String.valueOf(Math.round(v));
            if (horizontal) {
                canvas.drawText(text, pos, at, mPaint);
            } else {
                canvas.drawText(text, at, pos, mPaint);
            }
        }
    }
}
