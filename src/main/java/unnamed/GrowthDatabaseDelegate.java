/*
 * Room-style open helper for a database of three tables: baby profiles, growth percentile
 * standards keyed by indicator, gender and month, and growth measurement records. The superclass
 * calls into it. createAllTables builds the schema and the identity row. onOpen hands the
 * connection to the owning database so it can track table changes. onPostMigrate removes leftover
 * FTS sync triggers. onValidateSchema compares the live schema with the expected column layout.
 */
package unnamed;

import androidx.room.RoomOpenDelegate;
import androidx.room.util.TableInfo;
import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;

import com.quadazo.growth.db.GrowthDatabase_Impl;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.ListIterator;
import java.util.Map;

public final class GrowthDatabaseDelegate extends RoomOpenDelegate {
    public final GrowthDatabase_Impl database;

    public GrowthDatabaseDelegate(GrowthDatabase_Impl growthDatabase_Impl) {
        // The first string passed here is also the identity_hash that createAllTables writes into
        // room_master_table, so the two must always be changed together.
        super(1, "d3ab498ff5e3298488c67e26b0f09170", "4296970023172ccad45adc0327b46c69");
        this.database = growthDatabase_Impl;
    }

    @Override
    public final void createAllTables(SQLiteConnection sqliteDatabase) {
        // Each statement uses IF NOT EXISTS, so running it on a database that already has the
        // table leaves that table and its rows untouched. tb_baby_info and tb_growth_record share
        // the id, deleted, create_time and update_time columns, with id autoincremented.
        SqlHelper.execSql(sqliteDatabase, "CREATE TABLE IF NOT EXISTS `tb_baby_info` (`name` TEXT NOT NULL, `nickname` TEXT, `gender` TEXT NOT NULL, `birthday` INTEGER NOT NULL, `remark` TEXT, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `deleted` INTEGER NOT NULL, `create_time` INTEGER NOT NULL, `update_time` INTEGER NOT NULL)");
        // The composite key allows one row per indicator, gender and month; inserting a second row
        // with the same triple fails unless a conflict strategy is given.
        SqlHelper.execSql(sqliteDatabase, "CREATE TABLE IF NOT EXISTS `tb_growth_standard` (`indicator` TEXT NOT NULL, `gender` TEXT NOT NULL, `month` INTEGER NOT NULL, `p3` REAL NOT NULL, `p10` REAL NOT NULL, `p25` REAL NOT NULL, `p50` REAL NOT NULL, `p75` REAL NOT NULL, `p90` REAL NOT NULL, `p97` REAL NOT NULL, PRIMARY KEY(`indicator`, `gender`, `month`))");
        SqlHelper.execSql(sqliteDatabase, "CREATE TABLE IF NOT EXISTS `tb_growth_record` (`baby_id` INTEGER NOT NULL, `height` REAL, `weight` REAL, `head_circumference` REAL, `measure_time` INTEGER NOT NULL, `remark` TEXT, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `deleted` INTEGER NOT NULL, `create_time` INTEGER NOT NULL, `update_time` INTEGER NOT NULL)");
        SqlHelper.execSql(sqliteDatabase, "CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE keeps exactly one row with id 42, overwriting any earlier identity
        // hash instead of adding a second row.
        SqlHelper.execSql(sqliteDatabase, "INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'd3ab498ff5e3298488c67e26b0f09170')");
    }

    @Override
    public final void dropAllTables(SQLiteConnection sqliteDatabase) {
        SqlHelper.execSql(sqliteDatabase, "DROP TABLE IF EXISTS `tb_baby_info`");
        SqlHelper.execSql(sqliteDatabase, "DROP TABLE IF EXISTS `tb_growth_standard`");
        SqlHelper.execSql(sqliteDatabase, "DROP TABLE IF EXISTS `tb_growth_record`");
    }

    @Override
    public final void onCreate(SQLiteConnection sqliteDatabase) {
    }

    @Override
    public final void onOpen(SQLiteConnection sqliteDatabase) {
        this.database.initInvalidationTracker(sqliteDatabase);
    }

    @Override
    public final void onPreMigrate(SQLiteConnection sqliteDatabase) {
    }

    @Override
    public final void onPostMigrate(SQLiteConnection sqliteDatabase) {
        // All trigger names are collected before any DROP runs, so no trigger is dropped while the
        // cursor over sqlite_master is still open.
        ArrayList triggerNames = new ArrayList(10);
        SQLiteStatement query = sqliteDatabase.prepare("SELECT name FROM sqlite_master WHERE type = 'trigger'");
        try {
            while (query.step()) {
                triggerNames.add(query.getText(0));
            }
        } catch (Throwable e) {
            // Close the cursor, attaching the failure, and rethrow it
            try {
                throw e;
            } finally {
                // The failure is passed along so that closing the cursor cannot hide it; the
                // normal path below closes with null instead.
                Equality.closeQuietly(query, e);
            }
        }
        Equality.closeQuietly(query, null);
        ListIterator listIterator = SqlHelper.toList(triggerNames).listIterator(0);
        // Drop leftover FTS content sync triggers
        while (true) {
            ListIterator listIterator2 = listIterator;
            if (listIterator2.hasNext()) {
                String str = (String) listIterator2.next();
                // Only triggers whose names begin with this prefix are dropped; every other
                // trigger is kept.
                if (str.startsWith("room_fts_content_sync_")) {
                    SqlHelper.execSql(sqliteDatabase, "DROP TRIGGER IF EXISTS ".concat(str));
                }
            } else {
                return;
            }
        }
    }

    @Override
    public final ValidationResult onValidateSchema(SQLiteConnection sqliteDatabase) {
        // Each ColumnInfo gives the name, the declared type, the NOT NULL flag and, as its fourth
        // argument, the column's place in the primary key (0 when not part of it). These entries
        // must mirror the CREATE TABLE statements, or validation fails even on a freshly created
        // database.
        Map linkedHashMap = new LinkedHashMap();
        linkedHashMap.put("name", new ColumnInfo("name", "TEXT", true, 0, null, 1));
        linkedHashMap.put("nickname", new ColumnInfo("nickname", "TEXT", false, 0, null, 1));
        linkedHashMap.put("gender", new ColumnInfo("gender", "TEXT", true, 0, null, 1));
        linkedHashMap.put("birthday", new ColumnInfo("birthday", "INTEGER", true, 0, null, 1));
        linkedHashMap.put("remark", new ColumnInfo("remark", "TEXT", false, 0, null, 1));
        linkedHashMap.put("id", new ColumnInfo("id", "INTEGER", true, 1, null, 1));
        linkedHashMap.put("deleted", new ColumnInfo("deleted", "INTEGER", true, 0, null, 1));
        linkedHashMap.put("create_time", new ColumnInfo("create_time", "INTEGER", true, 0, null, 1));
        linkedHashMap.put("update_time", new ColumnInfo("update_time", "INTEGER", true, 0, null, 1));
        // The two empty sets mean the table is expected to have no foreign keys and no indices, so
        // any extra index on the live table makes equals fail.
        TableInfo tableInfo = new TableInfo("tb_baby_info", ColumnInfo.toColumns(linkedHashMap), new LinkedHashSet(), new LinkedHashSet());
        TableInfo existingInfo = TableInfo.read(sqliteDatabase, "tb_baby_info");
        // Tables are checked in order and the first mismatch returns at once, so a broken
        // tb_baby_info hides any problem in the later tables.
        if (!tableInfo.equals(existingInfo)) {
            return new ValidationResult(false, "tb_baby_info(com.quadazo.growth.db.baby.BabyInfo).\n Expected:\n" + tableInfo + "\n Found:\n" + existingInfo);
        }
        Map linkedHashMap2 = new LinkedHashMap();
        // Key positions 1, 2 and 3 follow PRIMARY KEY(`indicator`, `gender`, `month`); reordering
        // them no longer matches the created table.
        linkedHashMap2.put("indicator", new ColumnInfo("indicator", "TEXT", true, 1, null, 1));
        linkedHashMap2.put("gender", new ColumnInfo("gender", "TEXT", true, 2, null, 1));
        linkedHashMap2.put("month", new ColumnInfo("month", "INTEGER", true, 3, null, 1));
        linkedHashMap2.put("p3", new ColumnInfo("p3", "REAL", true, 0, null, 1));
        linkedHashMap2.put("p10", new ColumnInfo("p10", "REAL", true, 0, null, 1));
        linkedHashMap2.put("p25", new ColumnInfo("p25", "REAL", true, 0, null, 1));
        linkedHashMap2.put("p50", new ColumnInfo("p50", "REAL", true, 0, null, 1));
        linkedHashMap2.put("p75", new ColumnInfo("p75", "REAL", true, 0, null, 1));
        linkedHashMap2.put("p90", new ColumnInfo("p90", "REAL", true, 0, null, 1));
        linkedHashMap2.put("p97", new ColumnInfo("p97", "REAL", true, 0, null, 1));
        TableInfo tableInfo2 = new TableInfo("tb_growth_standard", ColumnInfo.toColumns(linkedHashMap2), new LinkedHashSet(), new LinkedHashSet());
        TableInfo existingInfo2 = TableInfo.read(sqliteDatabase, "tb_growth_standard");
        if (!tableInfo2.equals(existingInfo2)) {
            return new ValidationResult(false, "tb_growth_standard(com.quadazo.growth.db.standard.GrowthStandard).\n Expected:\n" + tableInfo2 + "\n Found:\n" + existingInfo2);
        }
        Map linkedHashMap3 = new LinkedHashMap();
        linkedHashMap3.put("baby_id", new ColumnInfo("baby_id", "INTEGER", true, 0, null, 1));
        linkedHashMap3.put("height", new ColumnInfo("height", "REAL", false, 0, null, 1));
        linkedHashMap3.put("weight", new ColumnInfo("weight", "REAL", false, 0, null, 1));
        linkedHashMap3.put("head_circumference", new ColumnInfo("head_circumference", "REAL", false, 0, null, 1));
        linkedHashMap3.put("measure_time", new ColumnInfo("measure_time", "INTEGER", true, 0, null, 1));
        linkedHashMap3.put("remark", new ColumnInfo("remark", "TEXT", false, 0, null, 1));
        linkedHashMap3.put("id", new ColumnInfo("id", "INTEGER", true, 1, null, 1));
        linkedHashMap3.put("deleted", new ColumnInfo("deleted", "INTEGER", true, 0, null, 1));
        linkedHashMap3.put("create_time", new ColumnInfo("create_time", "INTEGER", true, 0, null, 1));
        linkedHashMap3.put("update_time", new ColumnInfo("update_time", "INTEGER", true, 0, null, 1));
        TableInfo tableInfo3 = new TableInfo("tb_growth_record", ColumnInfo.toColumns(linkedHashMap3), new LinkedHashSet(), new LinkedHashSet());
        TableInfo existingInfo3 = TableInfo.read(sqliteDatabase, "tb_growth_record");
        if (tableInfo3.equals(existingInfo3)) {
            return new ValidationResult(true, (String) null);
        }
        return new ValidationResult(false, "tb_growth_record(com.quadazo.growth.db.record.GrowthRecord).\n Expected:\n" + tableInfo3 + "\n Found:\n" + existingInfo3);
    }
}
