/*
 * Gson model of a city whose id, name and code come from city_-prefixed JSON keys, holding its
 * districts as Dist entries.
 */
package com.ralrevel.ht_auction.module.mine.data

import com.google.gson.annotations.SerializedName

data class City(
    @SerializedName("city_id")
    val id: String = "",
    @SerializedName("city_name")
    val name: String = "",
    @SerializedName("city_code")
    val code: String = "",
    val dist: MutableList<Dist> = mutableListOf()
)
