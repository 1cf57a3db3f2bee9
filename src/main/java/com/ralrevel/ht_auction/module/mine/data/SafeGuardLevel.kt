/*
 * Maps one margin level, its id and integer level_amount, from JSON.
 */
package com.ralrevel.ht_auction.module.mine.data

import com.google.gson.annotations.SerializedName


data class SafeGuardLevel(
    var id:Int=0,
    @SerializedName("level_amount")
    var amount:Int=0
)
