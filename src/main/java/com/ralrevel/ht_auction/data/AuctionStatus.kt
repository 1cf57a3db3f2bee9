/*
 * Turns a lot status code into a label or a coloured span, and decides whether bidding is over.
 */
package com.ralrevel.ht_auction.data

import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan

/**
 * 标的拍卖状态：1/2-未开始，3-竞拍中，4-待确认（未达保留价），5-已成交，6-已流拍
 */
object AuctionStatus {
    fun toString(status: Int?): String = when (status) {
        1, 2 -> "即将开始"
        3 -> "竞拍中"
        4 -> "待确认"
        5 -> "已成交"
        6 -> "已结束"
        else -> "--"
    }

    /**
     * Null is not ended, while 4 and above are: for example, 4 (awaiting confirmation) counts as
     * ended.
     */
    fun isAuctionEnd(status: Int?) = status != null && status >= 4

    fun Int?.toSpan(): CharSequence = SpannableString(AuctionStatus.toString(this)).apply {
        // this@toSpan names the Int? receiver, because plain this inside apply is the
        // SpannableString.
        val color = when (this@toSpan) { 3 -> 0xFFFF6600; 1, 2 -> 0xFF2D7BF6; else -> 0xFF999999 }.toInt()
        setSpan(ForegroundColorSpan(color), 0, length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    }
}
