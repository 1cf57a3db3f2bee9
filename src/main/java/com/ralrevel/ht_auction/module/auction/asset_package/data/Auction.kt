/*
 * Gson model of an auction's timing, status and price fields. Start and end times stay unparsed
 * strings. Prices are nullable Doubles, so a missing price stays null rather than becoming zero.
 * orderStatus is the only mutable property.
 */
package com.ralrevel.ht_auction.module.auction.asset_package.data

import com.google.gson.annotations.SerializedName


/**
 * Several properties read differently named JSON keys: auctionId reads "auction_order_id",
 * countDownMillis reads "count_down", marginBalance reads "min_auction_margin", auctionDelay reads
 * "auction_delay_cycle" and extraInfo reads "perfect_info". When its key is missing, bidIncrement
 * defaults to 1.0.
 */
data class Auction(
    @SerializedName("auction_order_id")
    val auctionId: Long = 0,
    @SerializedName("auction_end_time")
    val auctionEndTime: String? = null,
    @SerializedName("auction_start_time")
    val auctionStartTime: String? = null,
    @SerializedName("auction_room_type")
    val auctionRoomType: Int = 1,
    @SerializedName("auction_status")
    val auctionStatus: Int = 2,
    @SerializedName("order_status")
    var orderStatus: Int = 0,
    @SerializedName("current_price")
    val currentPrice: Double? = null,
    @SerializedName("hammer_price")
    val hammerPrice: Double? = null,
    @SerializedName("winner_bidder_price")
    val winnerBidderPrice: Double? = null,
    @SerializedName("is_with_reserve")
    val isWithReserve: Int = 0,
    @SerializedName("my_price")
    val myPrice: Double? = null,
    @SerializedName("count_down")
    val countDownMillis: Long = 0,
    @SerializedName("starting_price")
    val startingPrice: Double? = null,
    @SerializedName("bid_increment")
    val bidIncrement: Double = 1.0,
    @SerializedName("min_auction_margin")
    val marginBalance: Double? = null,
    @SerializedName("auction_delay_cycle")
    val auctionDelay: Double? = null,
    @SerializedName("perfect_info")
    val extraInfo: Boolean = false,
)
