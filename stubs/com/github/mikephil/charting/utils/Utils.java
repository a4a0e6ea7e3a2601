/*
 * Stands in for MPAndroidChart's Utils (not the real library): dp to pixels.
 */
package com.github.mikephil.charting.utils;

import android.content.res.Resources;

public final class Utils {
    public static float convertDpToPixel(float dp) {
        return dp * Resources.getSystem().getDisplayMetrics().density;
    }
}
