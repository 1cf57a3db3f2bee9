package com.ralrevel.ht_auction.module.auction.asset.data

import com.ralrevel.common_eval_sdk.f9.b

/**
 * Every list may be null when the server omits it. The field names differ from the JSON keys given
 * in the annotations.
 */
data class AssetFilters(
    @b("plate_abbr")
    val numberPlates: List<Item>? = null,

    @b("city")
    val parkCity: List<Item>? = null,

    @b("lease")
    val leaseType: List<Item>? = null,

    @b("using_property")
    val usingProperty: List<Item>? = null,

    @b("vehicle_type")
    val vehicleType: List<Item>? = null
) {
    /**
     * The JSON "value" field becomes the display name, and key is read under its own name.
     */
    data class Item(
        @b("value")
        val name: String,

        val key: String
    )
}
