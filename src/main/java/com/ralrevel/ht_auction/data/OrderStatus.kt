/*
 * Maps an order status code to a label, a payment check and a coloured span. Unknown codes show
 * "--".
 */
package com.ralrevel.ht_auction.data

import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan

/**
 * 订单状态：0-未成交，1-待支付，2-已支付（待完善提车信息），3-待收车，4-已收车，5-已完成，6-已关闭
 */
object OrderStatus {
    fun toString(status: Int?): String = when (status) {
        0 -> "未成交"
        1 -> "待支付"
        2 -> "已支付"
        3 -> "待收车"
        4 -> "已收车"
        5 -> "已完成"
        6 -> "已关闭"
        else -> "--"
    }

    /** Payment went through: every state from paid to completed. */
    fun isPaySuccess(status: Int?) = status != null && status in 2..5

    fun toSpan(status: Int?): CharSequence = SpannableString(toString(status)).apply {
        // Unpaid gets one colour, paid and awaiting pickup share a second, and all other codes get
        // a third.
        val color = when (status) { 1 -> 0xFFFF6600; 2, 3 -> 0xFF2D7BF6; else -> 0xFF999999 }.toInt()
        setSpan(ForegroundColorSpan(color), 0, length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    }
}
