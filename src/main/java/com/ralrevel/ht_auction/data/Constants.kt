/*
 * Boolean.getBoolean is true only when the property equals "true", ignoring case. If the property
 * is unset, the result is false.
 */
package com.ralrevel.ht_auction.data

/** Build-level switches of the app; an internal (test) build is asked for with -Dht.internalApk=true. */
object Constants {
    @JvmStatic
    fun isInternalApk(): Boolean = java.lang.Boolean.getBoolean("ht.internalApk")
}
