/*
 * Stands in for MPAndroidChart's YAxis (not the real library): its range keeps a space above and
 * below the data, given in percent of the data range.
 */
package com.github.mikephil.charting.components;

public final class YAxis extends AxisBase {
    public float spacePercentTop = 10.0F;
    public float spacePercentBottom = 10.0F;

    @Override
    public void calculate(float dataMin, float dataMax) {
        float range = Math.abs(dataMax - dataMin);
        super.calculate(dataMin - range * spacePercentBottom / 100.0F, dataMax + range * spacePercentTop / 100.0F);
    }
}
