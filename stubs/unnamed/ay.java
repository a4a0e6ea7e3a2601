/*
 * Stands in for MPAndroidChart's LineDataSet (not the real library): the labelled entries of one
 * line and how the line is drawn.
 */
package unnamed;

import android.graphics.DashPathEffect;

import java.util.ArrayList;
import java.util.List;

public final class ay {
    public final List<rn> entries;
    public final String label;
    // line colours (the first draws the line), line width in px
    public List<Integer> a = new ArrayList<>();
    public float x = qj0.c(1.0F);
    // draw circles, draw values (not drawn here), dash of the line (null: solid)
    public boolean F = true;
    public boolean j = true;
    public DashPathEffect E;
    // 1 straight segments, 3 smooth curve (LineChart draws straight segments for both)
    public int y = 1;
    // circle colours (the first fills the circles), circle radius in px
    public List<Integer> z = new ArrayList<>();
    public float B = qj0.c(4.0F);

    public ay(List<rn> entries, String label) {
        this.entries = entries;
        this.label = label;
    }
}
