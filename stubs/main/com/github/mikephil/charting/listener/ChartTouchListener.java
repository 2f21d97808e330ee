// Stand-in for MPAndroidChart (not served by any registry): only the members this app calls,
// written from the app's callers.
package com.github.mikephil.charting.listener;

/** Holds the kind of gesture a chart reports to its OnChartGestureListener. */
public abstract class ChartTouchListener {
    public enum ChartGesture { DRAG }
}
