/*
 * Comparator selected by kind; kind 6 orders solver variables by id.
 */
package unnamed;

import java.util.Comparator;

public final class IndexedComparator implements Comparator<RowVariable> {
    public final int kind;

    public IndexedComparator(int kind) {
        this.kind = kind;
    }

    @Override
    public final int compare(RowVariable first, RowVariable second) {
        return Integer.compare(first.id, second.id);
    }
}
