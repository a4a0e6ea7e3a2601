/*
 * Returns a GrowthRecord's id as the key for an element; any other object type fails the cast with
 * ClassCastException.
 */
package unnamed;

import com.quadazo.growth.db.record.GrowthRecord;

public final class GrowthIdExtractor extends Interpolator {
    @Override
    public final Object getKey(Object item) {
        return ((GrowthRecord) item).getId();
    }
}
