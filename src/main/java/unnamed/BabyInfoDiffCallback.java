/*
 * Returns a BabyInfo's id as the key for the baby list's differ.
 */
package unnamed;

import com.quadazo.growth.db.baby.BabyInfo;

public final class BabyInfoDiffCallback extends Interpolator {
    @Override
    public final Object getKey(Object item) {
        return ((BabyInfo) item).getId();
    }
}
