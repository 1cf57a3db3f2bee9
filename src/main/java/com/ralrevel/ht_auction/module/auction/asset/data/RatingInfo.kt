/*
 * Holds a rating summary in which "vehicle_status" maps to status and "no_price_report_url" to
 * reportUrl, while desc keeps its JSON name.
 */
package com.ralrevel.ht_auction.module.auction.asset.data

import com.google.gson.annotations.SerializedName


data class RatingInfo(
    @SerializedName("vehicle_status")
    val status: String? = null,

    val desc: String? = null,

    @SerializedName("no_price_report_url")
    val reportUrl: String? = null
)
