/*
 * Stands in for MPAndroidChart's XAxis (not the real library): where the x labels go.
 */
package com.github.mikephil.charting.components;

public final class XAxis extends AxisBase {
    // label position, 2 bottom: LineChart draws the x labels there whatever it holds
    public int position;
}
