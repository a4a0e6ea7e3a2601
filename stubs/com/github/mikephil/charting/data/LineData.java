/*
 * Stands in for MPAndroidChart's LineData (not the real library): the data sets of a chart and the
 * extremes of their entries.
 */
package com.github.mikephil.charting.data;

import java.util.ArrayList;
import java.util.List;

public final class LineData {
    // the left / right axis extremes are not read here
    public float yMax;
    public float yMin;
    public float xMax;
    public float xMin;
    public float leftAxisMax;
    public float leftAxisMin;
    public float rightAxisMax;
    public float rightAxisMin;
    public List<LineDataSet> dataSets = new ArrayList<>();

    public void calcMinMax() {
        yMax = -Float.MAX_VALUE;
        yMin = Float.MAX_VALUE;
        xMax = -Float.MAX_VALUE;
        xMin = Float.MAX_VALUE;
        for (LineDataSet set : dataSets) {
            for (Entry entry : set.entries) {
                yMax = Math.max(yMax, entry.y);
                yMin = Math.min(yMin, entry.y);
                xMax = Math.max(xMax, entry.x);
                xMin = Math.min(xMin, entry.x);
            }
        }
    }
}
