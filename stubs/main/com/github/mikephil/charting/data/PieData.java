// Stand-in for MPAndroidChart (not served by any registry): only the members this app calls,
// written from the app's callers.
package com.github.mikephil.charting.data;

public class PieData extends ChartData<PieDataSet> {
    public PieData(PieDataSet dataSet) {
        super(dataSet);
    }
}
