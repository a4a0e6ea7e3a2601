/*
 * Stands in for MPAndroidChart's Entry (not the real library): one point of a data set.
 */
package com.github.mikephil.charting.data;

public final class Entry {
    public final float x;
    public final float y;

    public Entry(float x, float y) {
        this.x = x;
        this.y = y;
    }
}
