/*
 * Wraps a page of margin records with a total; page reads page_size.
 */
package com.ralrevel.ht_auction.module.mine.data

import com.google.gson.annotations.SerializedName


data class SafeGuardList(
    var total:Int=0,
    @SerializedName("page_size")
    var page:Int=0,
    var list:ArrayList<SafeGuardItem> = arrayListOf()
)
