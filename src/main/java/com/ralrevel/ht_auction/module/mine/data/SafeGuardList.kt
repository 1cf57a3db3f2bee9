package com.ralrevel.ht_auction.module.mine.data

import com.ralrevel.common_eval_sdk.json.JsonKey

/**
 * page holds page_size, a page length rather than a page index.
 */
data class SafeGuardList(
    var total:Int=0,
    @JsonKey("page_size")
    var page:Int=0,
    var list:ArrayList<SafeGuardItem> = arrayListOf()
)
