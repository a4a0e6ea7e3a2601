/*
 * GrowthDatabase as Room's compiler would generate it: opens through GrowthDatabaseDelegate,
 * tracks the three tb_* tables and hands out one instance of each DAO.
 */
package com.quadazo.growth.db;

import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenDelegate;
import androidx.sqlite.SQLiteConnection;

import com.quadazo.growth.db.baby.BabyInfoDao;
import com.quadazo.growth.db.baby.BabyInfoDao_Impl;
import com.quadazo.growth.db.record.GrowthRecordDao;
import com.quadazo.growth.db.record.GrowthRecordDao_Impl;
import com.quadazo.growth.db.standard.GrowthStandardDao;
import com.quadazo.growth.db.standard.GrowthStandardDao_Impl;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;
import unnamed.GrowthDatabaseDelegate;

/**
 * Concrete Room database for GrowthDatabase. It opens through GrowthDatabaseDelegate, watches
 * three tables for changes and keeps one lazily built DAO of each kind per database object.
 */
public final class GrowthDatabase_Impl extends GrowthDatabase {
    /**
     * Volatile so that the double-checked locking in babyDao publishes a fully built DAO to other
     * threads. It stays null until the first call.
     */
    private volatile BabyInfoDao _babyInfoDao;

    private volatile GrowthRecordDao _growthRecordDao;

    private volatile GrowthStandardDao _growthStandardDao;

    @Override
    protected RoomOpenDelegate createOpenDelegate() {
        // Passing this lets the delegate call back into initInvalidationTracker while it opens the
        // database.
        return new GrowthDatabaseDelegate(this);
    }

    // The delegate lives in another package and cannot reach the protected method itself
    public void initInvalidationTracker(SQLiteConnection connection) {
        internalInitInvalidationTracker(connection);
    }

    @Override
    protected InvalidationTracker createInvalidationTracker() {
        // The two empty maps mean there are no shadow tables and no views. Only the three listed
        // tables can wake the DAOs' Flow queries when their rows change.
        return new InvalidationTracker(this, new HashMap<>(), new HashMap<>(), "tb_baby_info", "tb_growth_standard", "tb_growth_record");
    }

    @Override
    public void clearAllTables() {
        // The false means no foreign keys need deferring. It removes every row from all three
        // tables, including the seeded standards. SeedCallback only runs when the file is created,
        // so the standards do not come back after this call.
        performClear(false, "tb_baby_info", "tb_growth_standard", "tb_growth_record");
    }

    @Override
    protected Map<KClass<?>, List<KClass<?>>> getRequiredTypeConverterClasses() {
        // Each DAO maps to an empty list because none of them needs a type converter.
        Map<KClass<?>, List<KClass<?>>> result = new HashMap<>();
        result.put(Reflection.getOrCreateKotlinClass(BabyInfoDao.class), Collections.emptyList());
        result.put(Reflection.getOrCreateKotlinClass(GrowthRecordDao.class), Collections.emptyList());
        result.put(Reflection.getOrCreateKotlinClass(GrowthStandardDao.class), Collections.emptyList());
        return result;
    }

    @Override
    public BabyInfoDao babyDao() {
        // The first check skips the lock once the DAO exists. The second check, inside the lock,
        // stops two racing threads from each building one.
        if (_babyInfoDao == null) {
            synchronized (this) {
                if (_babyInfoDao == null) {
                    _babyInfoDao = new BabyInfoDao_Impl(this);
                }
            }
        }
        return _babyInfoDao;
    }

    @Override
    public GrowthRecordDao recordDao() {
        // Same double-checked creation as babyDao, for the record DAO.
        if (_growthRecordDao == null) {
            synchronized (this) {
                if (_growthRecordDao == null) {
                    _growthRecordDao = new GrowthRecordDao_Impl(this);
                }
            }
        }
        return _growthRecordDao;
    }

    @Override
    public GrowthStandardDao standardDao() {
        // Same double-checked creation as babyDao, for the standard DAO.
        if (_growthStandardDao == null) {
            synchronized (this) {
                if (_growthStandardDao == null) {
                    _growthStandardDao = new GrowthStandardDao_Impl(this);
                }
            }
        }
        return _growthStandardDao;
    }
}
