// Stand-in for MPAndroidChart (not served by any registry): only the members this app calls,
// written from the app's callers.
package com.github.mikephil.charting.charts;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.CombinedData;
import com.github.mikephil.charting.data.DataSet;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.listener.ChartTouchListener;
import com.github.mikephil.charting.listener.OnChartGestureListener;
import java.util.ArrayList;
import java.util.List;

/**
 * Bars and lines over one x axis and two y axes. It shows a window of the x range (at most
 * setVisibleXRangeMaximum wide) that moveViewToX and dragging move; a tap highlights the bar under
 * it. Bars are drawn as solid rectangles and lines as plain polylines.
 */
public class CombinedChart extends Chart<CombinedData> {
    private final XAxis xAxis = new XAxis();
    private final YAxis axisLeft = new YAxis(YAxis.AxisDependency.LEFT);
    private final YAxis axisRight = new YAxis(YAxis.AxisDependency.RIGHT);
    private boolean scaleEnabled = true;
    private boolean highlightFullBar;
    private boolean drawGridBackground = true;
    private boolean drawBarShadow;
    private float visibleXRangeMaximum = Float.POSITIVE_INFINITY;
    private float viewLeftX = Float.NEGATIVE_INFINITY;
    private OnChartGestureListener gestureListener;
    private float lastTouchX;
    private float downTouchX;
    private boolean dragging;

    public CombinedChart(Context context) {
        super(context);
    }

    public XAxis getXAxis() { return xAxis; }
    public YAxis getAxisLeft() { return axisLeft; }
    public YAxis getAxisRight() { return axisRight; }

    /**
     * setScaleEnabled, setHighlightFullBarEnabled, setDrawGridBackground and setDrawBarShadow only
     * store their flag, and nothing in this stub reads them. So this chart never zooms and never
     * draws a grid background or bar shadows, unlike the library, which honors each flag.
     */
    public void setScaleEnabled(boolean enabled) { scaleEnabled = enabled; }
    public void setHighlightFullBarEnabled(boolean enabled) { highlightFullBar = enabled; }
    public void setDrawGridBackground(boolean enabled) { drawGridBackground = enabled; }
    public void setDrawBarShadow(boolean enabled) { drawBarShadow = enabled; }

    public OnChartGestureListener getOnChartGestureListener() { return gestureListener; }
    public void setOnChartGestureListener(OnChartGestureListener listener) { gestureListener = listener; }

    public BarData getBarData() { return getData() == null ? null : getData().getBarData(); }

    /** Bar data sets first, then line data sets: the order a Highlight's dataSetIndex counts in. */
    private List<DataSet<? extends Entry>> dataSets() {
        List<DataSet<? extends Entry>> sets = new ArrayList<>();
        if (getData() == null) return sets;
        if (getData().getBarData() != null) sets.addAll(getData().getBarData().getDataSets());
        if (getData().getLineData() != null) sets.addAll(getData().getLineData().getDataSets());
        return sets;
    }

    /** Axis ranges follow the data as it is now (bars may be regrouped after setData). */
    @Override
    protected void onDataChanged() {
        float xMin = Float.POSITIVE_INFINITY, xMax = Float.NEGATIVE_INFINITY;
        float[] yMin = {0f, 0f}, yMax = {0f, 0f};
        float half = getBarData() == null ? 0f : getBarData().getBarWidth() / 2f;
        for (DataSet<? extends Entry> set : dataSets()) {
            int axis = set.getAxisDependency().ordinal();
            float pad = set instanceof BarDataSet ? half : 0f;
            for (Entry e : set.getEntries()) {
                xMin = Math.min(xMin, e.getX() - pad);
                xMax = Math.max(xMax, e.getX() + pad);
                yMin[axis] = Math.min(yMin[axis], e.getY());
                yMax[axis] = Math.max(yMax[axis], e.getY());
            }
        }
        if (xMin > xMax) xMin = xMax = 0f;
        xAxis.calculate(xMin, xMax);
        axisLeft.calculate(yMin[0], yMax[0]);
        axisRight.calculate(yMin[1], yMax[1]);
    }

    private float visibleRange() {
        return Math.max(0f, Math.min(visibleXRangeMaximum, xAxis.getAxisMaximum() - xAxis.getAxisMinimum()));
    }

    public float getLowestVisibleX() {
        onDataChanged();
        float max = xAxis.getAxisMaximum() - visibleRange();
        return Math.max(xAxis.getAxisMinimum(), Math.min(viewLeftX, max));
    }

    public float getHighestVisibleX() {
        return Math.min(xAxis.getAxisMaximum(), getLowestVisibleX() + visibleRange());
    }

    public void setVisibleXRangeMaximum(float maxXRange) {
        visibleXRangeMaximum = maxXRange;
        invalidate();
    }

    /** Shows the window that starts at xValue (kept inside the axis range when read). */
    public void moveViewToX(float xValue) {
        viewLeftX = xValue;
        invalidate();
    }

    @Override
    protected Entry entryFor(Highlight highlight) {
        List<DataSet<? extends Entry>> sets = dataSets();
        int index = highlight.getDataSetIndex();
        // The index counts across the bar sets and then the line sets, and the highlight's data
        // index is ignored. The library's CombinedChart first picks the bar or line data by that
        // data index and then the set inside it.
        return index >= 0 && index < sets.size() ? sets.get(index).getEntryNearest(highlight.getX()) : null;
    }

    private float pxPerX() {
        float range = visibleRange();
        return range > 0f ? getWidth() / range : 0f;
    }

    private float toPxX(float x) { return (x - getLowestVisibleX()) * pxPerX(); }

    private float toPxY(float y, YAxis.AxisDependency dependency) {
        YAxis axis = dependency == YAxis.AxisDependency.LEFT ? axisLeft : axisRight;
        float span = axis.getAxisMaximum() - axis.getAxisMinimum();
        float bottom = getHeight() - paint.getTextSize() * 1.5f;
        return span <= 0f ? bottom : bottom - (y - axis.getAxisMinimum()) / span * bottom;
    }

    @Override
    protected void drawData(Canvas canvas) {
        onDataChanged();
        paint.setStyle(Paint.Style.FILL);
        Highlight[] highlights = getHighlighted();
        BarData bars = getBarData();
        for (int s = 0; bars != null && s < bars.getDataSets().size(); s++) {
            BarDataSet set = bars.getDataSets().get(s);
            BarEntry marked = null;
            for (int h = 0; highlights != null && h < highlights.length; h++) {
                if (highlights[h].getDataSetIndex() == s) marked = set.getEntryNearest(highlights[h].getX());
            }
            float half = bars.getBarWidth() / 2f;
            for (BarEntry e : set.getEntries()) {
                paint.setColor(e == marked ? set.getHighLightColor() : set.getColor());
                float zero = toPxY(0f, set.getAxisDependency()), top = toPxY(e.getY(), set.getAxisDependency());
                canvas.drawRect(toPxX(e.getX() - half), Math.min(zero, top), toPxX(e.getX() + half), Math.max(zero, top), paint);
            }
        }
        if (getData().getLineData() != null) {
            for (LineDataSet set : getData().getLineData().getDataSets()) {
                paint.setColor(set.getColor());
                paint.setStrokeWidth(set.getLineWidth());
                Entry previous = null;
                for (Entry e : set.getEntries()) {
                    float x = toPxX(e.getX()), y = toPxY(e.getY(), set.getAxisDependency());
                    if (previous != null) {
                        canvas.drawLine(toPxX(previous.getX()), toPxY(previous.getY(), set.getAxisDependency()), x, y, paint);
                    }
                    // Every entry gets a circle here, while the library draws them only when the
                    // set's circles are enabled.
                    canvas.drawCircle(x, y, set.getCircleRadius(), paint);
                    previous = e;
                }
            }
        }
        if (xAxis.isDrawLabelsEnabled()) {
            paint.setColor(Color.BLACK);
            paint.setTextAlign(Paint.Align.CENTER);
            // One label per whole x value in the window; the library spaces its labels by the
            // axis' label count and granularity instead.
            for (int x = (int) Math.floor(getLowestVisibleX()); x <= getHighestVisibleX(); x++) {
                float at = xAxis.isCenterAxisLabelsEnabled() ? x + 0.5f : x;
                canvas.drawText(xAxis.getValueFormatter().getFormattedValue(x), toPxX(at), getHeight() - 2f, paint);
            }
        }
    }

    /** Dragging moves the window; a tap highlights the bar under it and tells the listener. */
    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downTouchX = lastTouchX = event.getX();
                dragging = false;
                if (gestureListener != null) gestureListener.onChartGestureStart(event, null);
                return true;
            case MotionEvent.ACTION_MOVE:
                if (Math.abs(event.getX() - downTouchX) > ViewConfiguration.get(getContext()).getScaledTouchSlop()) {
                    dragging = true;
                }
                if (dragging && pxPerX() > 0f) {
                    float dX = event.getX() - lastTouchX;
                    moveViewToX(getLowestVisibleX() - dX / pxPerX());
                    if (gestureListener != null) gestureListener.onChartTranslate(event, dX, 0f);
                }
                lastTouchX = event.getX();
                return true;
            case MotionEvent.ACTION_UP:
                if (!dragging) {
                    if (gestureListener != null) gestureListener.onChartSingleTapped(event);
                    if (isHighlightPerTapEnabled() && pxPerX() > 0f) highlightValue(barAt(event.getX()), true);
                }
                if (gestureListener != null) {
                    gestureListener.onChartGestureEnd(event, dragging ? ChartTouchListener.ChartGesture.DRAG : null);
                }
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    /** The highlight of the bar drawn under pixel px, or null. */
    private Highlight barAt(float px) {
        BarData bars = getBarData();
        float x = getLowestVisibleX() + px / pxPerX();
        for (int s = 0; bars != null && s < bars.getDataSets().size(); s++) {
            BarEntry e = bars.getDataSets().get(s).getEntryNearest(x);
            // Only bars are hit, and only within half a bar's width of the tap, while the
            // library's highlighter also picks line entries.
            if (e != null && Math.abs(e.getX() - x) <= bars.getBarWidth() / 2f) return new Highlight(e.getX(), s, 0);
        }
        return null;
    }
}
