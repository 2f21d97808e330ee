// Stand-in for MPAndroidChart (not served by any registry): only the members this app calls,
// written from the app's callers.
package com.github.mikephil.charting.data;

import java.util.List;

public class BarData extends ChartData<BarDataSet> {
    private float barWidth = 0.85f;

    public BarData(List<BarDataSet> dataSets) {
        super(dataSets);
    }

    public BarData(BarDataSet... dataSets) {
        super(dataSets);
    }

    public float getBarWidth() { return barWidth; }
    public void setBarWidth(float width) { barWidth = width; }

    /**
     * Places the bars of all sets side by side: group i starts at fromX + i * groupWidth, where a
     * group is groupSpace plus, per set, the bar width and barSpace; each entry moves to the middle
     * of its bar's slot.
     */
    public void groupBars(float fromX, float groupSpace, float barSpace) {
        List<BarDataSet> sets = getDataSets();
        // With fewer than two sets this stub returns quietly, while the library throws.
        if (sets.size() <= 1) return;
        float slot = barWidth + barSpace;
        float groupWidth = groupSpace + sets.size() * slot;
        int groups = 0;
        for (BarDataSet set : sets) groups = Math.max(groups, set.getEntries().size());
        for (int i = 0; i < groups; i++) {
            float start = fromX + i * groupWidth + groupSpace / 2f;
            for (int s = 0; s < sets.size(); s++) {
                List<BarEntry> entries = sets.get(s).getEntries();
                if (i < entries.size()) entries.get(i).setX(start + s * slot + slot / 2f);
            }
        }
    }
}
