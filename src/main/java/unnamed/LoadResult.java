/*
 * Outcome of ResultLoader.load: the loaded typeface with code 0, or no typeface and a failure code
 * (-1 provider not found, -2 wrong certificates, -3 load error).
 */
package unnamed;

import android.graphics.Typeface;

public final class LoadResult {
    public final Typeface typeface;
    public final int code;

    public LoadResult(int code) {
        this.typeface = null;
        this.code = code;
    }

    public LoadResult(Typeface typeface) {
        this.typeface = typeface;
        this.code = 0;
    }
}
