/*
 * Holds evaluation data that Gson maps from snake_case JSON keys, with the report link read from
 * "no_price_report_url".
 */
package com.ralrevel.ht_auction.module.auction.asset.data

import com.google.gson.annotations.SerializedName


/**
 * year is -1 when unset, and hasVehicleCertificate is an Int flag defaulting to 0.
 */
data class Eval(

    @SerializedName("year")
    val year: Int = -1,

    @SerializedName("has_vehicle_certificate")
    val hasVehicleCertificate: Int = 0,

    @SerializedName("body_photo")
    val bodyPhoto: List<String>? = null,

    @SerializedName("vehicle_status")
    val vehicleStatus: String? = null,

    @SerializedName("no_price_report_url")
    val reportUrl: String? = null
)
