/*
 * Loads a downloadable font: the requests are tried in order through FontsContractCompat, and the
 * first that yields a typeface in the given style wins. key names the load for the caller.
 */
package unnamed;

import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Typeface;

import androidx.core.graphics.TypefaceCompat;
import androidx.core.provider.FontRequest;
import androidx.core.provider.FontsContractCompat;

import java.util.List;

public final class ResultLoader {
    public static LoadResult load(String key, Context context, List requests, int style) {
        int code = -3;
        for (Object request : requests) {
            FontsContractCompat.FontFamilyResult result;
            try {
                result = FontsContractCompat.fetchFonts(context, null, (FontRequest) request);
            } catch (PackageManager.NameNotFoundException e) {
                code = -1;
                continue;
            }
            if (result.getStatusCode() != FontsContractCompat.FontFamilyResult.STATUS_OK) {
                code = result.getStatusCode() == FontsContractCompat.FontFamilyResult.STATUS_WRONG_CERTIFICATES ? -2 : -3;
                continue;
            }
            Typeface typeface = TypefaceCompat.createFromFontInfo(context, null, result.getFonts(), style);
            if (typeface != null) {
                return new LoadResult(typeface);
            }
        }
        return new LoadResult(code);
    }
}
