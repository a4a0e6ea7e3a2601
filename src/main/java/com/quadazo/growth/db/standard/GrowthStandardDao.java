/*
 * Looks up growth-standard rows by indicator and gender, either all of them as a Flow or through a
 * continuation-based call also filtered by an int month.
 */
package com.quadazo.growth.db.standard;

import com.quadazo.lib.db.basic.BaseDao;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;

public interface GrowthStandardDao extends BaseDao<GrowthStandard> {

    Flow queryAllMonthData(String indicator, String gender);

    Object queryMonthData(String indicator, String gender, int month, Continuation continuation);
}
