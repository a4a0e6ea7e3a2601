/*
 * Stands in for MPAndroidChart's axis base (not the real library): the axis range, worked out from
 * the data unless a custom minimum or maximum is set, the values its labels sit at and their text.
 */
package unnamed;

import java.text.DecimalFormat;

public class ChartAxis {
    private static final DecimalFormat PLAIN = new DecimalFormat("0.#");

    public ValueFormatter f;
    // granularity: the smallest step between two labels, when p is set
    public float o = 1.0F;
    public boolean p;
    // v, w: custom minimum / maximum set; y minimum, x maximum, z range
    public boolean v;
    public boolean w;
    public float x;
    public float y;
    public float z;

    public void calculate(float dataMin, float dataMax) {
        if (!v) y = dataMin;
        if (!w) x = dataMax;
        if (x - y == 0.0F) {
            x += 1.0F;
            y -= 1.0F;
        }
        z = Math.abs(x - y);
    }

    public String label(float value) {
        return f != null ? f.getFormattedValue(value) : PLAIN.format(value);
    }

    /* About six steps over the range, each one significant digit (1..5 or 10) times a power of ten. */
    public float[] ticks() {
        float raw = z / 6.0F;
        float magnitude = (float) Math.pow(10, Math.floor(Math.log10(raw)));
        int digit = Math.round(raw / magnitude);
        float step = digit > 5 ? 10 * magnitude : digit * magnitude;
        if (p && step < o) step = o;
        float first = (float) Math.ceil(y / step) * step;
        float[] values = new float[Math.max(0, (int) Math.floor((x - first) / step + 1.0E-3F) + 1)];
        for (int i = 0; i < values.length; i++) values[i] = first + i * step;
        return values;
    }
}
