/*
 * Inclusive bounds with a Kotlin in check and a min..max text form.
 */
package com.ralrevel.common_eval_sdk.range

/** The valid values of a field, [min] to [max]. */
class ValueRange(val min: Long, val max: Long) {
    /**
     * Fractions are truncated first: with 1..10, 10.7 becomes 10 and is in range. A value that is
     * not a Number is never in range.
     */
    operator fun contains(value: Comparable<*>): Boolean = value is Number && value.toLong() in min..max
    override fun toString() = "$min..$max"
}
