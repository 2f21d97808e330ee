// Stand-in for MPAndroidChart (not served by any registry): only the members this app calls,
// written from the app's callers.
package com.github.mikephil.charting.data;

import android.graphics.Color;
import java.util.List;

public class LineDataSet extends DataSet<Entry> {
    public enum Mode { LINEAR }

    /**
     * This stub starts at 1 for line width and 4 for circle radius, while the library starts at
     * 2.5 and 8.
     */
    private float lineWidth = 1f;
    private int circleColor = Color.BLACK;
    private float circleRadius = 4f;
    private int fillColor = Color.BLACK;
    private Mode mode = Mode.LINEAR;

    public LineDataSet(List<Entry> entries, String label) {
        super(entries, label);
    }

    public float getLineWidth() { return lineWidth; }
    public void setLineWidth(float width) { lineWidth = width; }
    public void setCircleColor(int color) { circleColor = color; }
    public int getCircleColor() { return circleColor; }
    public float getCircleRadius() { return circleRadius; }
    public void setCircleRadius(float radius) { circleRadius = radius; }
    public int getFillColor() { return fillColor; }
    public void setFillColor(int color) { fillColor = color; }
    public Mode getMode() { return mode; }
    public void setMode(Mode mode) { this.mode = mode; }
}
