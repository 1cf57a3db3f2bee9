/*
 * Unknown and null modes give null, which leaves the fallback to callers.
 */
package com.ralrevel.ht_auction.data

/** 租赁方式：1-直租，2-回租 */
object LeaseMode {
    fun toString(mode: Int?): String? = when (mode) {
        1 -> "直租"
        2 -> "回租"
        else -> null
    }
}
