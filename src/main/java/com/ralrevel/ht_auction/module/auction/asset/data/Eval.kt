package com.ralrevel.ht_auction.module.auction.asset.data

import com.ralrevel.common_eval_sdk.f9.b

/**
 * A missing year stays -1, and the detail list shows it as "--".
 */
data class Eval(

    @b("year")
    val year: Int = -1,

    @b("has_vehicle_certificate")
    val hasVehicleCertificate: Int = 0,

    @b("body_photo")
    val bodyPhoto: List<String>? = null,

    @b("vehicle_status")
    val vehicleStatus: String? = null,

    @b("no_price_report_url")
    val reportUrl: String? = null
)
