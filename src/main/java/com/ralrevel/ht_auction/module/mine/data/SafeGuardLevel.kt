package com.ralrevel.ht_auction.module.mine.data

import com.ralrevel.common_eval_sdk.json.JsonKey

/**
 * amount is an Int, so fractional level amounts cannot be held here.
 */
data class SafeGuardLevel(
    var id:Int=0,
    @JsonKey("level_amount")
    var amount:Int=0
)
