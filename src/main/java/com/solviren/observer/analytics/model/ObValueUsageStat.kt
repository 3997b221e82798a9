/*
 * Tagged usage value, timestamped in epoch seconds; round changes Double values in place.
 */
package com.solviren.observer.analytics.model

import java.math.BigDecimal
import java.math.RoundingMode

open class ObValueUsageStat(
    var value: Any,
    open val tag: String
) {
    val timeStamp = System.currentTimeMillis() / 1000

    fun round(dp: Int): ObValueUsageStat {
        (value as? Double)?.let {
            try {
                // E.g. 1.25 at 1 dp gives 1.3; NaN or infinity throws, giving 0.
                value = BigDecimal(it).setScale(dp, RoundingMode.HALF_UP).toDouble()
            } catch (exception: Exception) {
                value = 0
            }
        }
        return this
    }
}
