/*
 * BabyInfoDao as Room's compiler would generate it, over tb_baby_info; a baby is valid while
 * deleted = 0.
 */
package com.quadazo.growth.db.baby;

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
 * BabyInfoDao over tb_baby_info. Writes run in a write transaction through
 * DBUtil.performSuspending, and both read paths share VALID and readList.
 */
public final class BabyInfoDao_Impl implements BabyInfoDao {
    /**
     * Filters out logically deleted babies. queryAllValidBaby and getAllValidBabyList both use it,
     * so neither ever returns a row with deleted = 1.
     */
    private static final String VALID = "SELECT * FROM `tb_baby_info` WHERE `deleted` = 0";

    private final RoomDatabase __db;

    private final EntityInsertAdapter<BabyInfo> __insertAdapterOfBabyInfo = new EntityInsertAdapter<BabyInfo>() {
        @Override
        protected String createQuery() {
            // nullif(?, 0) turns an id of 0 into NULL, so SQLite assigns the next rowid. For
            // example, a new baby with id 0 is stored with a fresh id, which insertAndReturnId
            // hands back. A nonzero id is stored as given. OR ABORT makes a constraint clash
            // throw.
            return "INSERT OR ABORT INTO `tb_baby_info` (`name`,`nickname`,`gender`,`birthday`,`remark`,`id`,`deleted`,`create_time`,`update_time`) VALUES (?,?,?,?,?,nullif(?, 0),?,?,?)";
        }

        @Override
        protected void bind(SQLiteStatement statement, BabyInfo entity) {
            bindBaby(statement, entity);
        }
    };

    private final EntityDeleteOrUpdateAdapter<BabyInfo> __updateAdapterOfBabyInfo = new EntityDeleteOrUpdateAdapter<BabyInfo>() {
        @Override
        protected String createQuery() {
            // id is both the sixth SET value and the tenth parameter in WHERE. bindBaby fills 1 to
            // 9 and bind then fills 10 with the same id, so the row keeps its key.
            return "UPDATE OR ABORT `tb_baby_info` SET `name` = ?,`nickname` = ?,`gender` = ?,`birthday` = ?,`remark` = ?,`id` = ?,`deleted` = ?,`create_time` = ?,`update_time` = ? WHERE `id` = ?";
        }

        @Override
        protected void bind(SQLiteStatement statement, BabyInfo entity) {
            bindBaby(statement, entity);
            statement.bindLong(10, entity.getId());
        }
    };

    public BabyInfoDao_Impl(RoomDatabase __db) {
        this.__db = __db;
    }

    @Override
    public Object insert(BabyInfo t, Continuation<? super Long> continuation) {
        // Not read-only and inside a transaction. It resumes with the new row's id.
        return DBUtil.performSuspending(__db, false, true, c -> __insertAdapterOfBabyInfo.insertAndReturnId(c, t), continuation);
    }

    @Override
    public Object update(BabyInfo t, Continuation<? super Integer> continuation) {
        // Resumes with the number of rows changed, which is 0 when no row has the entity's id.
        return DBUtil.performSuspending(__db, false, true, c -> __updateAdapterOfBabyInfo.handle(c, t), continuation);
    }

    @Override
    public Flow queryAllValidBaby() {
        // Reruns readList whenever tb_baby_info changes. A logical delete therefore emits a new
        // list without that baby.
        return FlowUtil.createFlow(__db, false, new String[] {"tb_baby_info"}, c -> readList(c, VALID));
    }

    @Override
    public Object getAllValidBabyList(Continuation continuation) {
        // Read-only and outside a transaction. It gives one snapshot of the valid babies, or an
        // empty list when there are none.
        return DBUtil.performSuspending(__db, true, false, c -> readList(c, VALID), continuation);
    }

    @Override
    public Object logicDeleteBabyInfo(long id, Continuation continuation) {
        return DBUtil.performSuspending(__db, false, true, c -> {
            // Logical delete: the row stays, but deleted = 1 hides it from VALID, and update_time
            // records when this happened. An unknown id changes nothing and raises no error.
            try (SQLiteStatement s = c.prepare("UPDATE `tb_baby_info` SET `deleted` = 1, `update_time` = ? WHERE `id` = ?")) {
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
            // Physical delete of every baby row, including logically deleted ones.
            try (SQLiteStatement s = c.prepare("DELETE FROM `tb_baby_info`")) {
                s.step();
            }
            return Unit.INSTANCE;
        }, continuation);
    }

    /**
     * Indexes 1 to 9 follow the column order of both the insert and the update statement. nickname
     * and remark may be null and are bound as SQL NULL. name and gender are bound as they are.
     */
    private static void bindBaby(SQLiteStatement s, BabyInfo e) {
        s.bindText(1, e.getName());
        if (e.getNickname() == null) s.bindNull(2); else s.bindText(2, e.getNickname());
        s.bindText(3, e.getGender());
        s.bindLong(4, e.getBirthday());
        if (e.getRemark() == null) s.bindNull(5); else s.bindText(5, e.getRemark());
        s.bindLong(6, e.getId());
        s.bindInt(7, e.getDeleted());
        s.bindLong(8, e.getCreateTime());
        s.bindLong(9, e.getUpdateTime());
    }

    /**
     * Column positions are looked up by name, and a missing column throws. Each remaining row
     * becomes one BabyInfo; no rows give an empty list.
     */
    private static List<BabyInfo> readList(SQLiteConnection c, String sql) {
        try (SQLiteStatement s = c.prepare(sql)) {
            int name = SQLiteStatementUtil.getColumnIndexOrThrow(s, "name"), nickname = SQLiteStatementUtil.getColumnIndexOrThrow(s, "nickname"),
                    gender = SQLiteStatementUtil.getColumnIndexOrThrow(s, "gender"), birthday = SQLiteStatementUtil.getColumnIndexOrThrow(s, "birthday"),
                    remark = SQLiteStatementUtil.getColumnIndexOrThrow(s, "remark"), id = SQLiteStatementUtil.getColumnIndexOrThrow(s, "id"),
                    deleted = SQLiteStatementUtil.getColumnIndexOrThrow(s, "deleted"), createTime = SQLiteStatementUtil.getColumnIndexOrThrow(s, "create_time"),
                    updateTime = SQLiteStatementUtil.getColumnIndexOrThrow(s, "update_time");
            List<BabyInfo> result = new ArrayList<>();
            while (s.step()) {
                BabyInfo e = new BabyInfo(s.getText(name), s.isNull(nickname) ? null : s.getText(nickname), s.getText(gender), s.getLong(birthday),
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
