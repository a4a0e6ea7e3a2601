/*
 * GrowthStandardDao as Room's compiler would generate it, over tb_growth_standard.
 */
package com.quadazo.growth.db.standard;

import androidx.room.EntityDeleteOrUpdateAdapter;
import androidx.room.EntityInsertAdapter;
import androidx.room.RoomDatabase;
import androidx.room.coroutines.FlowUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.SQLiteStatementUtil;
import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;

import java.util.ArrayList;
import java.util.List;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;

/**
 * GrowthStandardDao over tb_growth_standard. A row is keyed by indicator, gender and month and
 * carries seven percentile values.
 */
public final class GrowthStandardDao_Impl implements GrowthStandardDao {
    /**
     * Column names in p3-to-p97 order. readList keeps their positions in p[] in this same order
     * for the GrowthStandard constructor.
     */
    private static final String[] PERCENTILES = {"p3", "p10", "p25", "p50", "p75", "p90", "p97"};

    private final RoomDatabase __db;

    private final EntityInsertAdapter<GrowthStandard> __insertAdapterOfGrowthStandard = new EntityInsertAdapter<GrowthStandard>() {
        @Override
        protected String createQuery() {
            // There is no id column, so all ten values are bound as given, in the same column
            // order as the seed rows.
            return "INSERT OR ABORT INTO `tb_growth_standard` (`indicator`,`gender`,`month`,`p3`,`p10`,`p25`,`p50`,`p75`,`p90`,`p97`) VALUES (?,?,?,?,?,?,?,?,?,?)";
        }

        @Override
        protected void bind(SQLiteStatement statement, GrowthStandard entity) {
            // keyAt 1 binds the key at 1 to 3 and the percentiles at 4 to 10.
            bindStandard(statement, entity, 1);
        }
    };

    private final EntityDeleteOrUpdateAdapter<GrowthStandard> __updateAdapterOfGrowthStandard = new EntityDeleteOrUpdateAdapter<GrowthStandard>() {
        @Override
        protected String createQuery() {
            // Only the percentiles change. The key is matched in WHERE at parameters 8 to 10, so a
            // key with no row updates 0 rows.
            return "UPDATE OR ABORT `tb_growth_standard` SET `p3` = ?,`p10` = ?,`p25` = ?,`p50` = ?,`p75` = ?,`p90` = ?,`p97` = ? WHERE `indicator` = ? AND `gender` = ? AND `month` = ?";
        }

        @Override
        protected void bind(SQLiteStatement statement, GrowthStandard entity) {
            // keyAt 8 binds the percentiles at 1 to 7 and the key at 8 to 10.
            bindStandard(statement, entity, 8);
        }
    };

    public GrowthStandardDao_Impl(RoomDatabase __db) {
        this.__db = __db;
    }

    @Override
    public Object insert(GrowthStandard t, Continuation<? super Long> continuation) {
        return DBUtil.performSuspending(__db, false, true, c -> __insertAdapterOfGrowthStandard.insertAndReturnId(c, t), continuation);
    }

    @Override
    public Object update(GrowthStandard t, Continuation<? super Integer> continuation) {
        return DBUtil.performSuspending(__db, false, true, c -> __updateAdapterOfGrowthStandard.handle(c, t), continuation);
    }

    @Override
    public Flow queryAllMonthData(String indicator, String gender) {
        // Every month for one indicator and gender in ascending month order, rerun on any change
        // to the table. A null month leaves the SQL with two placeholders.
        return FlowUtil.createFlow(__db, false, new String[] {"tb_growth_standard"},
                c -> readList(c, "SELECT * FROM `tb_growth_standard` WHERE `indicator` = ? AND `gender` = ? ORDER BY `month`", indicator, gender, null));
    }

    @Override
    public Object queryMonthData(String indicator, String gender, int month, Continuation continuation) {
        // Read-only one-shot lookup. It resumes with an empty list when no row matches the month.
        return DBUtil.performSuspending(__db, true, false,
                c -> readList(c, "SELECT * FROM `tb_growth_standard` WHERE `indicator` = ? AND `gender` = ? AND `month` = ?", indicator, gender, month), continuation);
    }

    // Insert binds the key first (keyAt 1, percentiles from 4); update binds the percentiles first (keyAt 8)
    private static void bindStandard(SQLiteStatement s, GrowthStandard e, int keyAt) {
        s.bindText(keyAt, e.getIndicator());
        s.bindText(keyAt + 1, e.getGender());
        s.bindInt(keyAt + 2, e.getMonth());
        // Any keyAt other than 1 puts the percentiles at 1. For keyAt 8 that gives p3 at 1 and p97
        // at 7.
        int valueAt = keyAt == 1 ? 4 : 1;
        // The getters return primitive floats, so no percentile is ever bound as NULL.
        float[] values = {e.getP3(), e.getP10(), e.getP25(), e.getP50(), e.getP75(), e.getP90(), e.getP97()};
        for (int i = 0; i < values.length; i++) {
            s.bindFloat(valueAt + i, values[i]);
        }
    }

    /**
     * indicator and gender always fill parameters 1 and 2. month fills 3 only when the SQL has
     * that placeholder.
     */
    private static List<GrowthStandard> readList(SQLiteConnection c, String sql, String indicator, String gender, Integer month) {
        try (SQLiteStatement s = c.prepare(sql)) {
            s.bindText(1, indicator);
            s.bindText(2, gender);
            if (month != null) s.bindInt(3, month);
            int[] p = new int[PERCENTILES.length];
            for (int i = 0; i < p.length; i++) {
                p[i] = SQLiteStatementUtil.getColumnIndexOrThrow(s, PERCENTILES[i]);
            }
            int indicatorIndex = SQLiteStatementUtil.getColumnIndexOrThrow(s, "indicator"), genderIndex = SQLiteStatementUtil.getColumnIndexOrThrow(s, "gender"),
                    monthIndex = SQLiteStatementUtil.getColumnIndexOrThrow(s, "month");
            List<GrowthStandard> result = new ArrayList<>();
            while (s.step()) {
                // Argument order is key then p3 to p97, read through the p[] positions found by
                // name above.
                result.add(new GrowthStandard(s.getText(indicatorIndex), s.getText(genderIndex), s.getInt(monthIndex), s.getFloat(p[0]), s.getFloat(p[1]),
                        s.getFloat(p[2]), s.getFloat(p[3]), s.getFloat(p[4]), s.getFloat(p[5]), s.getFloat(p[6])));
            }
            return result;
        }
    }
}
