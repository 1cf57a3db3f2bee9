/*
 * Holds a user's profile fields together with workbench entries. Both lists start empty, and only
 * avatar and margin are nullable.
 */
package com.ralrevel.ht_auction.module.mine.data

import com.ralrevel.ht_auction.module.workshop.data.WorkShopInfo

data class MineUserInfo(
    var avatar: String? = "",
    var userRealName: String = "",
    var margin: String?="",
    var tel: ArrayList<Tel> = arrayListOf(),
    var id: String = "",
    var workbench: ArrayList<WorkShopInfo> = arrayListOf(),
)
