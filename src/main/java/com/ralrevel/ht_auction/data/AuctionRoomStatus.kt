/*
 * Maps a room status code to a label and to a coloured span. Code 5, null and any unknown code all
 * read as ended. The span gives code 3, code 2 and everything else three distinct colours.
 */
package com.ralrevel.ht_auction.data

import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan

/**
 * 拍卖场状态：1-已关闭，2-未开始，3-进行中，5-已结束
 */
object AuctionRoomStatus {
    fun toString(status: Int?): String = when (status) {
        1 -> "已关闭"
        2 -> "即将开始"
        3 -> "进行中"
        else -> "已结束"
    }

    fun toSpan(status: Int?): CharSequence = SpannableString(toString(status)).apply {
        val color = when (status) { 3 -> 0xFFFF6600; 2 -> 0xFF2D7BF6; else -> 0xFF999999 }.toInt()
        setSpan(ForegroundColorSpan(color), 0, length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    }
}
