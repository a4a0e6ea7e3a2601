package unnamed

import com.quadazo.growth.db.baby.BabyInfo
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flowOf

/**
 * Maps each upstream value to a query flow chosen by mode and passes that flow, together with the
 * collector, to FlowCollector.emitAll.
 */
class RecordFlowLambda(
    private val repo: GrowthRepository,
    private val mode: Int
) : suspend (FlowCollector<Any?>, Any?) -> Unit {

    override suspend fun invoke(
        collector: FlowCollector<Any?>,
        value: Any?
    ) {
        // Modes 0 and 1 expect a nullable BabyInfo and query its records by id. Any other mode
        // treats the value as a StandardQuery, so a value of a different type throws
        // ClassCastException.
        val queryFlow: Flow<*> = when (mode) {
            0 -> {
                val baby = value as BabyInfo?
                if (baby == null) {
                    flowOf(emptyList<Any?>())
                } else {
                    repo.database.recordDao.queryNewRecord(baby.id)
                }
            }
            1 -> {
                val baby = value as BabyInfo?
                if (baby == null) {
                    flowOf(emptyList<Any?>())
                } else {
                    repo.database.recordDao.observeAllRecord(baby.id)
                }
            }
            else -> {
                val query = value as StandardQuery
                repo.database.standardDao
                    .queryAllMonthData(query.indicator, query.gender)
            }
        }

        collector.emitAll(queryFlow)
    }
}
