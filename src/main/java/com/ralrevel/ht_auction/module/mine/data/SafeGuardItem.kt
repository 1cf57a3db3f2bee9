package com.ralrevel.ht_auction.module.mine.data

import com.ralrevel.common_eval_sdk.json.JsonKey

/**
 * type and status default to 0, which looks the same as an explicit 0 value.
 */
data class SafeGuardItem(
    @JsonKey("margin_type")
    var type:Int=0,
    @JsonKey("created_at")
    var time:String="",
    @JsonKey("record_desc")
    var remark:String="",
    @JsonKey("margin_status")
    var status:Int=0
)
