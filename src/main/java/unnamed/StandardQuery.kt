/*
 * Indicator (height, weight, head_circumference) and gender of the growth standards the chart
 * shows. copy rebuilds one from another, keeping the indicator when mask bit 1 is set and the
 * gender when bit 2 is set.
 */
package unnamed

data class StandardQuery(val indicator: String, val gender: String) {
    companion object {
        @JvmStatic
        fun copy(query: StandardQuery, indicator: String?, gender: String?, mask: Int): StandardQuery =
            query.copy(if (mask and 1 != 0) query.indicator else indicator!!, if (mask and 2 != 0) query.gender else gender!!)
    }
}
