/*
 * Holds one preview file's path, numeric type and id.
 */
package com.ralrevel.ht_auction.module.stash.data

data class PreviewItem(
    val path: String = "",
    val type: Int = 0,
    val id:String = "",
)
