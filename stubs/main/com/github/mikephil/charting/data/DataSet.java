// Stand-in for MPAndroidChart (not served by any registry): only the members this app calls,
// written from the app's callers.
package com.github.mikephil.charting.data;

import android.graphics.Color;
import com.github.mikephil.charting.components.YAxis;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** A labelled list of entries with the colours and axis they are drawn with. */
public class DataSet<E extends Entry> {
    private final List<E> entries;
    private final String label;
    private List<Integer> colors = new ArrayList<>(Collections.singletonList(Color.rgb(140, 234, 255)));
    private boolean drawValues = true;
    private YAxis.AxisDependency axisDependency = YAxis.AxisDependency.LEFT;

    public DataSet(List<E> entries, String label) {
        this.entries = entries == null ? new ArrayList<>() : entries;
        this.label = label;
    }

    public List<E> getEntries() { return entries; }
    public String getLabel() { return label; }

    /** The entry whose x is nearest to x, or null for an empty set. */
    public E getEntryNearest(float x) {
        E nearest = null;
        for (E e : entries) {
            if (nearest == null || Math.abs(e.getX() - x) < Math.abs(nearest.getX() - x)) nearest = e;
        }
        return nearest;
    }

    public int getColor() { return colors.get(0); }
    public void setColor(int color) { colors = new ArrayList<>(Collections.singletonList(color)); }
    public int getColor(int index) { return colors.get(index % colors.size()); }
    public List<Integer> getColors() { return colors; }
    public void setColors(List<Integer> colors) { this.colors = new ArrayList<>(colors); }

    public void setDrawValues(boolean enabled) { drawValues = enabled; }
    public boolean isDrawValuesEnabled() { return drawValues; }
    public YAxis.AxisDependency getAxisDependency() { return axisDependency; }
    public void setAxisDependency(YAxis.AxisDependency dependency) { axisDependency = dependency; }
}
