/*
 * Adds baby queries to BaseDao: an observable Flow of valid babies, a one-shot list of them,
 * logical delete by id, and delete-all.
 */
package com.quadazo.growth.db.baby;

import com.quadazo.lib.db.basic.BaseDao;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;

public interface BabyInfoDao extends BaseDao<BabyInfo> {

    Flow queryAllValidBaby();

    Object getAllValidBabyList(Continuation continuation);

    Object logicDeleteBabyInfo(long id, Continuation continuation);

    Object deleteAll(Continuation continuation);
}
