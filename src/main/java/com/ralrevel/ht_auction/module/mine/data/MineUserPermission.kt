/*
 * Holds profile fields, contact entries and boolean feature flags for the mine section.
 */
package com.ralrevel.ht_auction.module.mine.data

/**
 * Only operationManualUrl lacks a default, so callers must supply it.
 */
data class MineUserPermission(
    var avatar: String? = "",
    var userRealName: String = "",
    var margin: String? = "",
    var tel: ArrayList<Tel> = arrayListOf(),
    var follower: String? = "",
    var operationManualUrl: String?,

    var hasMargin:Boolean=false,
    var hasFollow:Boolean=false,
    var hasMyBid:Boolean=false,
    var hasCollectCart:Boolean=false,
    var hasEvalOperate:Boolean=false
)
