/*
 * Creates a new yyyy/MM/dd SimpleDateFormat on each call.
 */
package com.ralrevel.ht_auction.module.order

import java.text.SimpleDateFormat

internal object DateFormatterProvider : () -> SimpleDateFormat {
    override fun invoke(): SimpleDateFormat = SimpleDateFormat("yyyy/MM/dd")
}
