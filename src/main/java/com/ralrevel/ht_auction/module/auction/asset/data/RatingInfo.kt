package com.ralrevel.ht_auction.module.auction.asset.data

import com.ralrevel.common_eval_sdk.f9.b

/**
 * Every field is nullable because none has to be present in the response.
 */
data class RatingInfo(
    @b("vehicle_status")
    val status: String? = null,

    val desc: String? = null,

    @b("no_price_report_url")
    val reportUrl: String? = null
)
