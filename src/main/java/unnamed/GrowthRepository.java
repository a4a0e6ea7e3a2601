/*
 * Gives the view models the database and its baby and record DAOs.
 */
package unnamed;

import com.quadazo.growth.db.GrowthDatabase;
import com.quadazo.growth.db.baby.BabyInfoDao;
import com.quadazo.growth.db.record.GrowthRecordDao;

public final class GrowthRepository {
    public final GrowthDatabase database;

    public final BabyInfoDao babyDao;

    public final GrowthRecordDao recordDao;

    public GrowthRepository(GrowthDatabase database) {
        this.database = database;
        this.babyDao = database.babyDao();
        this.recordDao = database.recordDao();
    }
}
