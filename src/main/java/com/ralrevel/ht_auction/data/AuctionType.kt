/*
 * Labels a room type and puts a coloured type tag in front of a name.
 */
package com.ralrevel.ht_auction.data

import android.graphics.Color
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.BackgroundColorSpan
import android.text.style.ForegroundColorSpan

/**
 * 拍卖场类型：1-公开竞价（出价可见），2-暗拍（出价互不可见）
 */
object AuctionType {
    /**
     * Only 2 means sealed bidding, so null and every other value read as open bidding.
     */
    fun toString(type: Int?): String = if (type == 2) "暗拍" else "竞价"

    /** The name led by a coloured tag of the room type, e.g. "竞价 沪牌专场". */
    fun CharSequence?.toAuctionTypeSpan(type: Int?): CharSequence = SpannableStringBuilder()
        .append(" ${AuctionType.toString(type)} ", BackgroundColorSpan(if (type == 2) 0xFF333333.toInt() else 0xFFFF6600.toInt()), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        .apply { setSpan(ForegroundColorSpan(Color.WHITE), 0, length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE) }
        .append(' ').append(this ?: "")
}
