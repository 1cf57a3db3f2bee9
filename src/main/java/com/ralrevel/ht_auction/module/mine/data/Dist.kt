/*
 * Gson model of a district read from the dist_id, dist_name and dist_code JSON keys.
 */
package com.ralrevel.ht_auction.module.mine.data

import com.google.gson.annotations.SerializedName

data class Dist(
    @SerializedName("dist_id")
    val id: String = "",
    @SerializedName("dist_name")
    val name: String = "",
    @SerializedName("dist_code")
    val code: String = ""
)
