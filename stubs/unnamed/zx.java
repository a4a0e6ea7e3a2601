/*
 * Stands in for MPAndroidChart's LineData (not the real library): the data sets of a chart and the
 * extremes of their entries.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class zx {
    // a, b: y max / min; c, d: x max / min; e, f, g, h: left / right axis max / min (not read here)
    public float a;
    public float b;
    public float c;
    public float d;
    public float e;
    public float f;
    public float g;
    public float h;
    public List<ay> i = new ArrayList<>();

    public void a() {
        a = -Float.MAX_VALUE;
        b = Float.MAX_VALUE;
        c = -Float.MAX_VALUE;
        d = Float.MAX_VALUE;
        for (ay set : i) {
            for (rn entry : set.entries) {
                a = Math.max(a, entry.y);
                b = Math.min(b, entry.y);
                c = Math.max(c, entry.x);
                d = Math.min(d, entry.x);
            }
        }
    }
}
