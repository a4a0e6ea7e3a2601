/*
 * Orders solver variables by id.
 */
package unnamed;

import java.util.Comparator;

public final class IndexedComparator implements Comparator<RowVariable> {

    @Override
    public final int compare(RowVariable first, RowVariable second) {
        // Integer.compare puts the lower id first and avoids the overflow that subtracting ids
        // could cause.
        return Integer.compare(first.id, second.id);
    }
}
