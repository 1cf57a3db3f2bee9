/*
 * Holds one message record read by Gson; field names match the JSON keys directly.
 */
package com.ralrevel.ht_auction.module.message.data

data class MessageInfo(
    val record_id: String = "",
    val title: String? = "",
    val content: String = "",
    val create_time: String? = "",
    val payload: Payload? = null
)
