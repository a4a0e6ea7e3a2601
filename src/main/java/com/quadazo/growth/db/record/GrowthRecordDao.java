/*
 * Adds record queries to BaseDao: per-baby Flows of all records, of records in descending order
 * and of new records, a one-shot valid-record list, logical delete by id, and delete-all.
 */
package com.quadazo.growth.db.record;

import com.quadazo.lib.db.basic.BaseDao;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;

public interface GrowthRecordDao extends BaseDao<GrowthRecord> {

    Flow observeAllRecordDesc(long babyId);

    Object getAllValidRecordList(Continuation continuation);

    Flow observeAllRecord(long babyId);

    Flow queryNewRecord(long babyId);

    Object logicDeleteGrowthRecord(long id, Continuation continuation);

    Object deleteAll(Continuation continuation);
}
