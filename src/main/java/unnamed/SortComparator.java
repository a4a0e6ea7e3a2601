/*
 * Sort order for the chart, selected by kind: 4 orders chart entries by x, 5 orders growth
 * standards by month.
 */
package unnamed;

import com.github.mikephil.charting.data.Entry;
import com.quadazo.growth.db.standard.GrowthStandard;

import java.util.Comparator;

public final class SortComparator implements Comparator {
    public final int kind;

    public SortComparator(int kind) {
        this.kind = kind;
    }

    @Override
    public final int compare(Object a, Object b) {
        if (kind == 4) {
            return Float.compare(((Entry) a).x, ((Entry) b).x);
        }
        return Integer.compare(((GrowthStandard) a).getMonth(), ((GrowthStandard) b).getMonth());
    }
}
