/*
 * Maps a province record, with its nested cities, from JSON via Gson.
 */
package com.ralrevel.ht_auction.module.mine.data

import com.google.gson.annotations.SerializedName


/**
 * The SerializedName keys, not the property names, decide which JSON fields fill id, name and
 * code.
 */
data class ProvCityDist(
    @SerializedName("prov_id")
    val id :String="",
    @SerializedName("prov_name")
    val name :String="",
    @SerializedName("prov_code")
    val code:String="",
    val city: List<City> = arrayListOf()
)
