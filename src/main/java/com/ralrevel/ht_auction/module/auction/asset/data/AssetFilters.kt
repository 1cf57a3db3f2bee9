/*
 * Groups the filter option lists that Gson fills from JSON; a category absent from the payload
 * stays null, not an empty list.
 */
package com.ralrevel.ht_auction.module.auction.asset.data

import com.google.gson.annotations.SerializedName


data class AssetFilters(
    @SerializedName("plate_abbr")
    val numberPlates: List<Item>? = null,

    @SerializedName("city")
    val parkCity: List<Item>? = null,

    @SerializedName("lease")
    val leaseType: List<Item>? = null,

    @SerializedName("using_property")
    val usingProperty: List<Item>? = null,

    @SerializedName("vehicle_type")
    val vehicleType: List<Item>? = null
) {
    /**
     * The JSON field "value" maps to name, while key keeps its own field name.
     */
    data class Item(
        @SerializedName("value")
        val name: String,

        val key: String
    )
}
