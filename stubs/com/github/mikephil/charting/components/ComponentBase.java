/*
 * Stands in for MPAndroidChart's ComponentBase (not the real library): a part of the chart
 * (legend, description, right axis) that can be switched off.
 */
package com.github.mikephil.charting.components;

public class ComponentBase {
    public boolean enabled = true;
}
