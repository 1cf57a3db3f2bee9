package com.ralrevel.ht_auction.module.workshop.data

/**
 * Plain defaults allow construction without arguments; hasMsg starts false.
 */
data class WorkShopInfo(
    val key: String = "",//名称
    val icon: String = "",//	图标
    val value: String = "",//	数值
    val hasMsg: Boolean = false//是否有消息
)
