/*
 * Maps one margin record from JSON via Gson, keeping type and status as raw integer codes.
 */
package com.ralrevel.ht_auction.module.mine.data

import com.google.gson.annotations.SerializedName


/**
 * Every parameter has a default, so Kotlin emits a no-arg constructor.
 */
data class SafeGuardItem(
    @SerializedName("margin_type")
    var type:Int=0,
    @SerializedName("created_at")
    var time:String="",
    @SerializedName("record_desc")
    var remark:String="",
    @SerializedName("margin_status")
    var status:Int=0
)
