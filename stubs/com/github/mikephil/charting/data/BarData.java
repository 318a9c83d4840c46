// Stand-in for MPAndroidChart (not served by any registry here): the data sets a bar chart shows, with the bar width in x units.
package com.github.mikephil.charting.data;

import java.util.ArrayList;
import java.util.List;

public class BarData {
    private final List<BarDataSet> dataSets = new ArrayList<>();
    private float barWidth = 0.85f;

    /** Null sets are skipped. */
    public BarData(BarDataSet... dataSets) {
        for (BarDataSet set : dataSets) {
            if (set != null) this.dataSets.add(set);
        }
    }

    public List<BarDataSet> getDataSets() {
        return dataSets;
    }

    public float getBarWidth() {
        return barWidth;
    }

    public void setBarWidth(float width) {
        barWidth = width;
    }
}
