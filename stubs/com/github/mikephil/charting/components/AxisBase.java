/*
 * Stands in for MPAndroidChart's AxisBase (not the real library): the axis range, worked out from
 * the data unless a custom minimum or maximum is set, the values its labels sit at and their text.
 */
package com.github.mikephil.charting.components;

import com.github.mikephil.charting.formatter.ValueFormatter;

import java.text.DecimalFormat;

public class AxisBase {
    private static final DecimalFormat PLAIN = new DecimalFormat("0.#");

    public ValueFormatter valueFormatter;
    // the smallest step between two labels, when granularityEnabled is set
    public float granularity = 1.0F;
    public boolean granularityEnabled;
    public boolean customAxisMin;
    public boolean customAxisMax;
    public float axisMaximum;
    public float axisMinimum;
    public float axisRange;

    public void calculate(float dataMin, float dataMax) {
        if (!customAxisMin) axisMinimum = dataMin;
        if (!customAxisMax) axisMaximum = dataMax;
        if (axisMaximum - axisMinimum == 0.0F) {
            axisMaximum += 1.0F;
            axisMinimum -= 1.0F;
        }
        axisRange = Math.abs(axisMaximum - axisMinimum);
    }

    public String label(float value) {
        return valueFormatter != null ? valueFormatter.getFormattedValue(value) : PLAIN.format(value);
    }

    /* About six steps over the range, each one significant digit (1..5 or 10) times a power of ten. */
    public float[] ticks() {
        float raw = axisRange / 6.0F;
        float magnitude = (float) Math.pow(10, Math.floor(Math.log10(raw)));
        int digit = Math.round(raw / magnitude);
        float step = digit > 5 ? 10 * magnitude : digit * magnitude;
        if (granularityEnabled && step < granularity) step = granularity;
        float first = (float) Math.ceil(axisMinimum / step) * step;
        float[] values = new float[Math.max(0, (int) Math.floor((axisMaximum - first) / step + 1.0E-3F) + 1)];
        for (int i = 0; i < values.length; i++) values[i] = first + i * step;
        return values;
    }
}
