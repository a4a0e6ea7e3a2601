/*
 * Click listener that ignores a second click on the same view within INTERVAL milliseconds, so a
 * double tap does not open a screen or dialog twice.
 */
package unnamed;

import android.os.SystemClock;
import android.view.View;

public final class ClickUtils {
    public static final long INTERVAL = 500L;

    public static void setOnClick(View view, View.OnClickListener listener) {
        long[] lastClick = {-INTERVAL};
        view.setOnClickListener(v -> {
            long now = SystemClock.elapsedRealtime();
            if (now - lastClick[0] >= INTERVAL) {
                lastClick[0] = now;
                listener.onClick(v);
            }
        });
    }
}
