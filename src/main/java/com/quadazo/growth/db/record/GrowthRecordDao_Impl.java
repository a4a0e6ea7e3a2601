/*
 * GrowthRecordDao as Room's compiler would generate it, over tb_growth_record; a record is valid
 * while deleted = 0, and a baby's records are ordered by measure_time.
 */
package com.quadazo.growth.db.record;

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

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;

/**
 * GrowthRecordDao over tb_growth_record. Every per-baby read adds a suffix to BY_BABY and goes
 * through readList, which binds the baby id.
 */
public final class GrowthRecordDao_Impl implements GrowthRecordDao {
    /**
     * Suffixes change the order. For measure times 100, 300 and 200, BY_BABY yields 100, 200, 300.
     * With " DESC" it yields 300, 200, 100. With " DESC LIMIT 1" it yields only 300.
     */
    private static final String BY_BABY = "SELECT * FROM `tb_growth_record` WHERE `baby_id` = ? AND `deleted` = 0 ORDER BY `measure_time`";

    private final RoomDatabase __db;

    private final EntityInsertAdapter<GrowthRecord> __insertAdapterOfGrowthRecord = new EntityInsertAdapter<GrowthRecord>() {
        @Override
        protected String createQuery() {
            // As for babies, nullif(?, 0) lets SQLite assign the id of a new record whose id is 0.
            // height, weight and head_circumference may be NULL.
            return "INSERT OR ABORT INTO `tb_growth_record` (`baby_id`,`height`,`weight`,`head_circumference`,`measure_time`,`remark`,`id`,`deleted`,`create_time`,`update_time`) VALUES (?,?,?,?,?,?,nullif(?, 0),?,?,?)";
        }

        @Override
        protected void bind(SQLiteStatement statement, GrowthRecord entity) {
            bindRecord(statement, entity);
        }
    };

    private final EntityDeleteOrUpdateAdapter<GrowthRecord> __updateAdapterOfGrowthRecord = new EntityDeleteOrUpdateAdapter<GrowthRecord>() {
        @Override
        protected String createQuery() {
            return "UPDATE OR ABORT `tb_growth_record` SET `baby_id` = ?,`height` = ?,`weight` = ?,`head_circumference` = ?,`measure_time` = ?,`remark` = ?,`id` = ?,`deleted` = ?,`create_time` = ?,`update_time` = ? WHERE `id` = ?";
        }

        @Override
        protected void bind(SQLiteStatement statement, GrowthRecord entity) {
            bindRecord(statement, entity);
            statement.bindLong(11, entity.getId());
        }
    };

    public GrowthRecordDao_Impl(RoomDatabase __db) {
        this.__db = __db;
    }

    @Override
    public Object insert(GrowthRecord t, Continuation<? super Long> continuation) {
        // Write transaction that resumes with the new record's id.
        return DBUtil.performSuspending(__db, false, true, c -> __insertAdapterOfGrowthRecord.insertAndReturnId(c, t), continuation);
    }

    @Override
    public Object update(GrowthRecord t, Continuation<? super Integer> continuation) {
        // Resumes with the number of rows changed, which is 0 for an unknown id.
        return DBUtil.performSuspending(__db, false, true, c -> __updateAdapterOfGrowthRecord.handle(c, t), continuation);
    }

    @Override
    public Flow observeAllRecordDesc(long babyId) {
        // Newest first. It reruns on any change to tb_growth_record, including changes to other
        // babies' records.
        return FlowUtil.createFlow(__db, false, new String[] {"tb_growth_record"}, c -> readList(c, BY_BABY + " DESC", babyId));
    }

    @Override
    public Object getAllValidRecordList(Continuation continuation) {
        // Valid records of every baby. The null babyId tells readList that this SQL has no
        // placeholder to bind.
        return DBUtil.performSuspending(__db, true, false, c -> readList(c, "SELECT * FROM `tb_growth_record` WHERE `deleted` = 0", null), continuation);
    }

    @Override
    public Flow observeAllRecord(long babyId) {
        // The same baby's records oldest first, rerun on every change to the table.
        return FlowUtil.createFlow(__db, false, new String[] {"tb_growth_record"}, c -> readList(c, BY_BABY, babyId));
    }

    @Override
    public Flow queryNewRecord(long babyId) {
        // Emits a list of at most one record, the latest by measure_time. It emits an empty list,
        // not null, when the baby has no valid record.
        return FlowUtil.createFlow(__db, false, new String[] {"tb_growth_record"}, c -> readList(c, BY_BABY + " DESC LIMIT 1", babyId));
    }

    @Override
    public Object logicDeleteGrowthRecord(long id, Continuation continuation) {
        return DBUtil.performSuspending(__db, false, true, c -> {
            // Logical delete that stamps update_time. The row stays, and the deleted = 0 filters
            // hide it.
            try (SQLiteStatement s = c.prepare("UPDATE `tb_growth_record` SET `deleted` = 1, `update_time` = ? WHERE `id` = ?")) {
                s.bindLong(1, System.currentTimeMillis());
                s.bindLong(2, id);
                s.step();
            }
            return Unit.INSTANCE;
        }, continuation);
    }

    @Override
    public Object deleteAll(Continuation continuation) {
        return DBUtil.performSuspending(__db, false, true, c -> {
            // Physically removes the records of every baby, including logically deleted ones.
            try (SQLiteStatement s = c.prepare("DELETE FROM `tb_growth_record`")) {
                s.step();
            }
            return Unit.INSTANCE;
        }, continuation);
    }

    /**
     * A null boxed Float becomes SQL NULL, so a measurement left empty is stored as NULL rather
     * than 0.
     */
    private static void bindFloat(SQLiteStatement s, int index, Float value) {
        if (value == null) s.bindNull(index); else s.bindFloat(index, value);
    }

    /**
     * Indexes 1 to 10 follow the column order of both the insert and the update statement. Only
     * remark and the three measurements can be NULL.
     */
    private static void bindRecord(SQLiteStatement s, GrowthRecord e) {
        s.bindLong(1, e.getBabyId());
        bindFloat(s, 2, e.getHeight());
        bindFloat(s, 3, e.getWeight());
        bindFloat(s, 4, e.getHeadCircumference());
        s.bindLong(5, e.getMeasureTime());
        if (e.getRemark() == null) s.bindNull(6); else s.bindText(6, e.getRemark());
        s.bindLong(7, e.getId());
        s.bindInt(8, e.getDeleted());
        s.bindLong(9, e.getCreateTime());
        s.bindLong(10, e.getUpdateTime());
    }

    /**
     * isNull is checked first so that a NULL column reads back as null, not as a number.
     */
    private static Float getFloat(SQLiteStatement s, int index) {
        return s.isNull(index) ? null : s.getFloat(index);
    }

    /**
     * babyId is null only for the query without a placeholder. Otherwise it fills parameter 1,
     * which is the baby_id test in BY_BABY.
     */
    private static List<GrowthRecord> readList(SQLiteConnection c, String sql, Long babyId) {
        try (SQLiteStatement s = c.prepare(sql)) {
            if (babyId != null) s.bindLong(1, babyId);
            int babyIdIndex = SQLiteStatementUtil.getColumnIndexOrThrow(s, "baby_id"), height = SQLiteStatementUtil.getColumnIndexOrThrow(s, "height"),
                    weight = SQLiteStatementUtil.getColumnIndexOrThrow(s, "weight"), head = SQLiteStatementUtil.getColumnIndexOrThrow(s, "head_circumference"),
                    measureTime = SQLiteStatementUtil.getColumnIndexOrThrow(s, "measure_time"), remark = SQLiteStatementUtil.getColumnIndexOrThrow(s, "remark"),
                    id = SQLiteStatementUtil.getColumnIndexOrThrow(s, "id"), deleted = SQLiteStatementUtil.getColumnIndexOrThrow(s, "deleted"),
                    createTime = SQLiteStatementUtil.getColumnIndexOrThrow(s, "create_time"), updateTime = SQLiteStatementUtil.getColumnIndexOrThrow(s, "update_time");
            List<GrowthRecord> result = new ArrayList<>();
            while (s.step()) {
                GrowthRecord e = new GrowthRecord(s.getLong(babyIdIndex), getFloat(s, height), getFloat(s, weight), getFloat(s, head), s.getLong(measureTime),
                        s.isNull(remark) ? null : s.getText(remark));
                e.setId(s.getLong(id));
                e.setDeleted(s.getInt(deleted));
                e.setCreateTime(s.getLong(createTime));
                e.setUpdateTime(s.getLong(updateTime));
                result.add(e);
            }
            return result;
        }
    }
}
