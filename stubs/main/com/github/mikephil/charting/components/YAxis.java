// Stand-in for MPAndroidChart (not served by any registry): only the members this app calls,
// written from the app's callers.
package com.github.mikephil.charting.components;

public class YAxis extends AxisBase {
    public enum AxisDependency { LEFT, RIGHT }

    private final AxisDependency dependency;
    private boolean drawZeroLine;
    private float zeroLineWidth = 1f;
    private boolean drawTopYLabelEntry = true;
    private boolean drawBottomYLabelEntry = true;
    private float minWidth;
    private float maxWidth = Float.POSITIVE_INFINITY;

    public YAxis(AxisDependency dependency) {
        this.dependency = dependency;
    }

    public AxisDependency getAxisDependency() { return dependency; }

    public void setDrawZeroLine(boolean enabled) { drawZeroLine = enabled; }
    public boolean isDrawZeroLineEnabled() { return drawZeroLine; }
    public float getZeroLineWidth() { return zeroLineWidth; }
    public void setZeroLineWidth(float width) { zeroLineWidth = width; }
    public void setDrawTopYLabelEntry(boolean enabled) { drawTopYLabelEntry = enabled; }
    public boolean isDrawTopYLabelEntryEnabled() { return drawTopYLabelEntry; }
    public boolean isDrawBottomYLabelEntryEnabled() { return drawBottomYLabelEntry; }
    public float getMinWidth() { return minWidth; }
    public void setMinWidth(float width) { minWidth = width; }
    public float getMaxWidth() { return maxWidth; }
    public void setMaxWidth(float width) { maxWidth = width; }

    /** The label of the index-th of getLabelCount() evenly spaced values from minimum to maximum. */
    public String getFormattedLabel(int index) {
        int steps = Math.max(1, getLabelCount() - 1);
        // This stub derives the value from an even split of the range, where the library reads its
        // computed label entries and gives an empty string out of range.
        float value = getAxisMinimum() + index * (getAxisMaximum() - getAxisMinimum()) / steps;
        return getValueFormatter().getFormattedValue(value);
    }
}
