/*
 * One permission entry from the server list, mapped by Gson.
 */
package com.ralrevel.ht_auction.module.permisssion.data

data class Permission(
    var desc: String? = "",
    var jumper_url: String? = "",
    var key: String? = "",
    var title: String? = "",
)
