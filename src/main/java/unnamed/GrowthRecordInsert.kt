/*
 * Builds a GrowthRecord from values fixed at construction and passes it to the owner's repository
 * DAO for insertion. The two constructors take their arguments in different orders, and each sets
 * variant to match the type of `this$0`. When invoke runs, it uses variant to cast `this$0` back
 * and reach its repository. Each call of invoke inserts one new record with the same captured
 * fields.
 */
package unnamed

import com.quadazo.growth.db.record.GrowthRecord
import kotlinx.coroutines.CoroutineScope

// Inserts one growth record. It is started either from a BabyListViewModel (variant 0)
// or from a GrowthViewModel (variant 1).
internal class GrowthRecordInsert: suspend (CoroutineScope) -> Unit {
    /**
     * Only 0 selects the BabyListViewModel cast; any other value takes the GrowthViewModel branch.
     */
    private val variant: Int
    private val `$babyId`: Long
    private val `$weightValue`: Float?
    private val `$heightValue`: Float?
    private val `$headCircumference`: Float?
    private val `$measurementTimestamp`: Long
    private val `$note`: String
    private val `this$0`: Any // BabyListViewModel for variant 0, GrowthViewModel for variant 1

    internal constructor(`$babyId`: Long, `$weightValue`: Float?, `$heightValue`: Float?, `$headCircumference`: Float?, `$measurementTimestamp`: Long, `$note`: String, `this$0`: BabyListViewModel) {
      variant = 0
      this.`$babyId` = `$babyId`
      this.`$weightValue` = `$weightValue`
      this.`$heightValue` = `$heightValue`
      this.`$headCircumference` = `$headCircumference`
      this.`$measurementTimestamp` = `$measurementTimestamp`
      this.`$note` = `$note`
      this.`this$0` = `this$0`
    }

    internal constructor(`this$0`: GrowthViewModel, `$babyId`: Long, `$weightValue`: Float?, `$heightValue`: Float?, `$headCircumference`: Float?, `$measurementTimestamp`: Long, `$note`: String) {
      variant = 1
      this.`this$0` = `this$0`
      this.`$babyId` = `$babyId`
      this.`$weightValue` = `$weightValue`
      this.`$heightValue` = `$heightValue`
      this.`$headCircumference` = `$headCircumference`
      this.`$measurementTimestamp` = `$measurementTimestamp`
      this.`$note` = `$note`
    }

    override suspend fun invoke(scope: CoroutineScope) {
      // Both constructors keep variant paired with the type of `this$0`, because a mismatch here
      // throws ClassCastException.
      val repository = when (variant) {
        0 -> (`this$0` as BabyListViewModel).repository
        else -> (`this$0` as GrowthViewModel).repository
      }
      // The arguments are positional, and weight and height are both Float, so swapping them would
      // still compile and store wrong values.
      val record = GrowthRecord(
			  `$babyId`,
			  `$heightValue`,
			  `$weightValue`,
			  `$headCircumference`,
			  `$measurementTimestamp`,
			  `$note`
			)
      repository.recordDao.insert(record)
    }
  }
