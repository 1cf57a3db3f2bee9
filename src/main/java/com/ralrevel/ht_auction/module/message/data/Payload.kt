/*
 * Holds the optional payload nested in a MessageInfo record, which Gson fills in.
 */
package com.ralrevel.ht_auction.module.message.data

data class Payload(
    val b: String = "",
    val u: String? = "",
    val c: String = "",
    val t: String = ""
)
