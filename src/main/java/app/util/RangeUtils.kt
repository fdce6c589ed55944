/*
 * Half-open membership test: a range from 0 to 90 holds 0 but not 90.
 */
package app.util

import app.compass.DegreeRange

object RangeUtils {
    @JvmStatic
    fun contains(range: DegreeRange, value: Float): Boolean =
        value >= range.start && value < range.endExclusive
}
