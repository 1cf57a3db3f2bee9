package com.ralrevel.ht_auction.module.auction.asset.data

import com.ralrevel.common_eval_sdk.f9.b

/**
 * Every property has a default, so Kotlin also generates a no-argument constructor. Prices default
 * to null rather than 0, and countDownMillis defaults to 0.
 */
data class TargetAuctionInfo(
    @b("auction_end_time")
    val auctionEndTime: String? = null,
    @b("target_type")
    val targetType: Int = 1,
    @b("auction_status")
    val auctionStatus: Int = 2,
    @b("order_status")
    val orderStatus: Int = 0,
    @b("auction_room_status")
    val auctionRoomStatus: Int = 2,
    @b("bid_increment")
    val bidIncrement: Double = 1.0,
    @b("current_price")
    val currentPrice: Double? = null,
    @b("my_price")
    val myPrice: Double? = null,
    @b("starting_price")
    val startingPrice: Double? = null,
    @b("count_down")
    val countDownMillis: Long = 0L
)
