/*
 * Looks up growth-standard rows by gender and month, either all of them as a Flow or through a
 * continuation-based call also filtered by an int type.
 */
package com.quadazo.growth.db.standard;

import com.quadazo.lib.db.basic.BaseDao;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;

public interface GrowthStandardDao extends BaseDao<GrowthStandard> {

    Flow queryAllMonthData(String gender, String month);

    Object queryMonthData(String gender, String month, int type, Continuation continuation);
}
