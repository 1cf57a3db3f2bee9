/*
 * Holds one message group's display fields, info keys and a mutable unread count, with JSON names
 * mapped by SerializedName.
 */
package com.ralrevel.ht_auction.module.message.data

import com.google.gson.annotations.SerializedName


data class MessageGroup(
    val name: String? = "",
    val pic: String? = "",
    @SerializedName("info_keys")
    val infoKeys: ArrayList<String> = arrayListOf(),
    val info: String? = "",
    val time: String? = "",
    @SerializedName("unread_num")
    var unreadNum: Int = 0,
    val alias: String? = ""
)
