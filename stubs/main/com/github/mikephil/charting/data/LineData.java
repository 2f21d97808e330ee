// Stand-in for MPAndroidChart (not served by any registry): only the members this app calls,
// written from the app's callers.
package com.github.mikephil.charting.data;

public class LineData extends ChartData<LineDataSet> {
    public LineData(LineDataSet... dataSets) {
        super(dataSets);
    }
}
