package com.ralrevel.ht_auction.module.auction.asset_package.data

import com.ralrevel.common_eval_sdk.json.JsonKey

/**
 * Absent keys fall back to these defaults. Prices stay null rather than zero, so a missing price
 * can be told apart from a zero one.
 */
data class Auction(
    @JsonKey("auction_order_id")
    val auctionId: Long = 0,
    @JsonKey("auction_end_time")
    val auctionEndTime: String? = null,
    @JsonKey("auction_start_time")
    val auctionStartTime: String? = null,
    @JsonKey("auction_room_type")
    val auctionRoomType: Int = 1,
    @JsonKey("auction_status")
    val auctionStatus: Int = 2,
    @JsonKey("order_status")
    var orderStatus: Int = 0,
    @JsonKey("current_price")
    val currentPrice: Double? = null,
    @JsonKey("hammer_price")
    val hammerPrice: Double? = null,
    @JsonKey("winner_bidder_price")
    val winnerBidderPrice: Double? = null,
    @JsonKey("is_with_reserve")
    val isWithReserve: Int = 0,
    @JsonKey("my_price")
    val myPrice: Double? = null,
    @JsonKey("count_down")
    val countDownMillis: Long = 0,
    @JsonKey("starting_price")
    val startingPrice: Double? = null,
    @JsonKey("bid_increment")
    val bidIncrement: Double = 1.0,
    @JsonKey("min_auction_margin")
    val marginBalance: Double? = null,
    @JsonKey("auction_delay_cycle")
    val auctionDelay: Double? = null,
    @JsonKey("perfect_info")
    val extraInfo: Boolean = false,
)
