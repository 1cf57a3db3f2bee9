package com.ralrevel.ht_auction.module.mine.data

import com.ralrevel.common_eval_sdk.json.JsonKey

/**
 * Unlike its sibling data classes these are read-only vals; city defaults to an empty list.
 */
data class ProvCityDist(
    @JsonKey("prov_id")
    val id :String="",
    @JsonKey("prov_name")
    val name :String="",
    @JsonKey("prov_code")
    val code:String="",
    val city: List<City> = arrayListOf()
)
