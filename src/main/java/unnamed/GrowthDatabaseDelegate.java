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
import androidx.room.util.TableInfo.Column;
import androidx.sqlite.SQLite;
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

    public GrowthDatabaseDelegate(GrowthDatabase_Impl database) {
        // The first string passed here is also the identity_hash that createAllTables writes into
        // room_master_table, so the two must always be changed together.
        super(1, "d3ab498ff5e3298488c67e26b0f09170", "4296970023172ccad45adc0327b46c69");
        this.database = database;
    }

    @Override
    public final void createAllTables(SQLiteConnection sqliteDatabase) {
        // Each statement uses IF NOT EXISTS, so running it on a database that already has the
        // table leaves that table and its rows untouched. tb_baby_info and tb_growth_record share
        // the id, deleted, create_time and update_time columns, with id autoincremented.
        SQLite.execSQL(sqliteDatabase, "CREATE TABLE IF NOT EXISTS `tb_baby_info` (`name` TEXT NOT NULL, `nickname` TEXT, `gender` TEXT NOT NULL, `birthday` INTEGER NOT NULL, `remark` TEXT, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `deleted` INTEGER NOT NULL, `create_time` INTEGER NOT NULL, `update_time` INTEGER NOT NULL)");
        // The composite key allows one row per indicator, gender and month; inserting a second row
        // with the same triple fails unless a conflict strategy is given.
        SQLite.execSQL(sqliteDatabase, "CREATE TABLE IF NOT EXISTS `tb_growth_standard` (`indicator` TEXT NOT NULL, `gender` TEXT NOT NULL, `month` INTEGER NOT NULL, `p3` REAL NOT NULL, `p10` REAL NOT NULL, `p25` REAL NOT NULL, `p50` REAL NOT NULL, `p75` REAL NOT NULL, `p90` REAL NOT NULL, `p97` REAL NOT NULL, PRIMARY KEY(`indicator`, `gender`, `month`))");
        SQLite.execSQL(sqliteDatabase, "CREATE TABLE IF NOT EXISTS `tb_growth_record` (`baby_id` INTEGER NOT NULL, `height` REAL, `weight` REAL, `head_circumference` REAL, `measure_time` INTEGER NOT NULL, `remark` TEXT, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `deleted` INTEGER NOT NULL, `create_time` INTEGER NOT NULL, `update_time` INTEGER NOT NULL)");
        SQLite.execSQL(sqliteDatabase, "CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE keeps exactly one row with id 42, overwriting any earlier identity
        // hash instead of adding a second row.
        SQLite.execSQL(sqliteDatabase, "INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'd3ab498ff5e3298488c67e26b0f09170')");
    }

    @Override
    public final void dropAllTables(SQLiteConnection sqliteDatabase) {
        SQLite.execSQL(sqliteDatabase, "DROP TABLE IF EXISTS `tb_baby_info`");
        SQLite.execSQL(sqliteDatabase, "DROP TABLE IF EXISTS `tb_growth_standard`");
        SQLite.execSQL(sqliteDatabase, "DROP TABLE IF EXISTS `tb_growth_record`");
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
        ListIterator listIterator = triggerNames.listIterator(0);
        // Drop leftover FTS content sync triggers
        while (true) {
            if (listIterator.hasNext()) {
                String triggerName = (String) listIterator.next();
                // Only triggers whose names begin with this prefix are dropped; every other
                // trigger is kept.
                if (triggerName.startsWith("room_fts_content_sync_")) {
                    SQLite.execSQL(sqliteDatabase, "DROP TRIGGER IF EXISTS ".concat(triggerName));
                }
            } else {
                return;
            }
        }
    }

    @Override
    public final ValidationResult onValidateSchema(SQLiteConnection sqliteDatabase) {
        // Each Column gives the name, the declared type, the NOT NULL flag and, as its fourth
        // argument, the column's place in the primary key (0 when not part of it). These entries
        // must mirror the CREATE TABLE statements, or validation fails even on a freshly created
        // database.
        Map babyInfoColumns = new LinkedHashMap();
        babyInfoColumns.put("name", new Column("name", "TEXT", true, 0, null, 1));
        babyInfoColumns.put("nickname", new Column("nickname", "TEXT", false, 0, null, 1));
        babyInfoColumns.put("gender", new Column("gender", "TEXT", true, 0, null, 1));
        babyInfoColumns.put("birthday", new Column("birthday", "INTEGER", true, 0, null, 1));
        babyInfoColumns.put("remark", new Column("remark", "TEXT", false, 0, null, 1));
        babyInfoColumns.put("id", new Column("id", "INTEGER", true, 1, null, 1));
        babyInfoColumns.put("deleted", new Column("deleted", "INTEGER", true, 0, null, 1));
        babyInfoColumns.put("create_time", new Column("create_time", "INTEGER", true, 0, null, 1));
        babyInfoColumns.put("update_time", new Column("update_time", "INTEGER", true, 0, null, 1));
        // The two empty sets mean the table is expected to have no foreign keys and no indices, so
        // any extra index on the live table makes equals fail.
        TableInfo tableInfo = new TableInfo("tb_baby_info", babyInfoColumns, new LinkedHashSet(), new LinkedHashSet());
        TableInfo existingInfo = TableInfo.read(sqliteDatabase, "tb_baby_info");
        // Tables are checked in order and the first mismatch returns at once, so a broken
        // tb_baby_info hides any problem in the later tables.
        if (!tableInfo.equals(existingInfo)) {
            return new ValidationResult(false, "tb_baby_info(com.quadazo.growth.db.baby.BabyInfo).\n Expected:\n" + tableInfo + "\n Found:\n" + existingInfo);
        }
        Map standardColumns = new LinkedHashMap();
        // Key positions 1, 2 and 3 follow PRIMARY KEY(`indicator`, `gender`, `month`); reordering
        // them no longer matches the created table.
        standardColumns.put("indicator", new Column("indicator", "TEXT", true, 1, null, 1));
        standardColumns.put("gender", new Column("gender", "TEXT", true, 2, null, 1));
        standardColumns.put("month", new Column("month", "INTEGER", true, 3, null, 1));
        standardColumns.put("p3", new Column("p3", "REAL", true, 0, null, 1));
        standardColumns.put("p10", new Column("p10", "REAL", true, 0, null, 1));
        standardColumns.put("p25", new Column("p25", "REAL", true, 0, null, 1));
        standardColumns.put("p50", new Column("p50", "REAL", true, 0, null, 1));
        standardColumns.put("p75", new Column("p75", "REAL", true, 0, null, 1));
        standardColumns.put("p90", new Column("p90", "REAL", true, 0, null, 1));
        standardColumns.put("p97", new Column("p97", "REAL", true, 0, null, 1));
        TableInfo tableInfo2 = new TableInfo("tb_growth_standard", standardColumns, new LinkedHashSet(), new LinkedHashSet());
        TableInfo existingInfo2 = TableInfo.read(sqliteDatabase, "tb_growth_standard");
        if (!tableInfo2.equals(existingInfo2)) {
            return new ValidationResult(false, "tb_growth_standard(com.quadazo.growth.db.standard.GrowthStandard).\n Expected:\n" + tableInfo2 + "\n Found:\n" + existingInfo2);
        }
        Map recordColumns = new LinkedHashMap();
        recordColumns.put("baby_id", new Column("baby_id", "INTEGER", true, 0, null, 1));
        recordColumns.put("height", new Column("height", "REAL", false, 0, null, 1));
        recordColumns.put("weight", new Column("weight", "REAL", false, 0, null, 1));
        recordColumns.put("head_circumference", new Column("head_circumference", "REAL", false, 0, null, 1));
        recordColumns.put("measure_time", new Column("measure_time", "INTEGER", true, 0, null, 1));
        recordColumns.put("remark", new Column("remark", "TEXT", false, 0, null, 1));
        recordColumns.put("id", new Column("id", "INTEGER", true, 1, null, 1));
        recordColumns.put("deleted", new Column("deleted", "INTEGER", true, 0, null, 1));
        recordColumns.put("create_time", new Column("create_time", "INTEGER", true, 0, null, 1));
        recordColumns.put("update_time", new Column("update_time", "INTEGER", true, 0, null, 1));
        TableInfo tableInfo3 = new TableInfo("tb_growth_record", recordColumns, new LinkedHashSet(), new LinkedHashSet());
        TableInfo existingInfo3 = TableInfo.read(sqliteDatabase, "tb_growth_record");
        if (tableInfo3.equals(existingInfo3)) {
            return new ValidationResult(true, null);
        }
        return new ValidationResult(false, "tb_growth_record(com.quadazo.growth.db.record.GrowthRecord).\n Expected:\n" + tableInfo3 + "\n Found:\n" + existingInfo3);
    }
}
