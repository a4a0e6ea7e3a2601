/*
 * Stands in for MPAndroidChart's LineDataSet (not the real library): the labelled entries of one
 * line and how the line is drawn.
 */
package com.github.mikephil.charting.data;

import android.graphics.DashPathEffect;

import com.github.mikephil.charting.utils.Utils;

import java.util.ArrayList;
import java.util.List;

public final class LineDataSet {
    public final List<Entry> entries;
    public final String label;
    // line colours (the first draws the line), line width in px
    public List<Integer> colors = new ArrayList<>();
    public float lineWidth = Utils.convertDpToPixel(1.0F);
    // value labels are not drawn here; a null dash draws a solid line
    public boolean drawCircles = true;
    public boolean drawValues = true;
    public DashPathEffect dashPathEffect;
    // 1 straight segments, 3 smooth curve (LineChart draws straight segments for both)
    public int mode = 1;
    // circle colours (the first fills the circles), circle radius in px
    public List<Integer> circleColors = new ArrayList<>();
    public float circleRadius = Utils.convertDpToPixel(4.0F);

    public LineDataSet(List<Entry> entries, String label) {
        this.entries = entries;
        this.label = label;
    }
}
