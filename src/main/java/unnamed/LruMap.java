/*
 * Wraps a LinkedHashMap whose ordering is set by the constructor argument: 1 gives insertion
 * order, and any other value gives access order, where each get moves the entry to the end, as
 * least-recently-used eviction needs.
 */
package unnamed;

import java.util.LinkedHashMap;

public final class LruMap {
    public final LinkedHashMap map;

    public LruMap(final int kind) {
        switch (kind) {
            case 1: {
                this.map = new LinkedHashMap();
                return;
            }
            default: {
                // Access-ordered map
                this.map = new LinkedHashMap(0, 0.75f, true);
                return;
            }
        }
    }
}
