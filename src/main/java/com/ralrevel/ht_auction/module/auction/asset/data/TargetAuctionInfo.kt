/*
 * Holds the auction state of one target as Gson reads it from JSON, with snake_case keys mapped to
 * Kotlin properties through @SerializedName. Every constructor parameter has a default, so Kotlin
 * also emits a no-argument constructor that Gson can call, and any key missing from the JSON keeps
 * its default value.
 */
package com.ralrevel.ht_auction.module.auction.asset.data

import com.google.gson.annotations.SerializedName


/**
 * Prices are nullable and default to null, so a missing price stays separate from a real zero,
 * while the status codes and bidIncrement fall back to fixed numbers.
 */
data class TargetAuctionInfo(
    @SerializedName("auction_end_time")
    val auctionEndTime: String? = null,
    @SerializedName("target_type")
    val targetType: Int = 1,
    @SerializedName("auction_status")
    val auctionStatus: Int = 2,
    @SerializedName("order_status")
    val orderStatus: Int = 0,
    @SerializedName("auction_room_status")
    val auctionRoomStatus: Int = 2,
    @SerializedName("bid_increment")
    val bidIncrement: Double = 1.0,
    @SerializedName("current_price")
    val currentPrice: Double? = null,
    @SerializedName("my_price")
    val myPrice: Double? = null,
    @SerializedName("starting_price")
    val startingPrice: Double? = null,
    @SerializedName("count_down")
    val countDownMillis: Long = 0L
)
