/*
 * Stands in for MPAndroidChart's Utils (not the real library): dp to pixels.
 */
package unnamed;

import android.content.res.Resources;

public final class qj0 {
    public static float c(float dp) {
        return dp * Resources.getSystem().getDisplayMetrics().density;
    }
}
