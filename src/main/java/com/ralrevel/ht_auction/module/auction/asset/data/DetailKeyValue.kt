/*
 * A label and value pair whose fields both default to empty strings.
 */
package com.ralrevel.ht_auction.module.auction.asset.data

data class DetailKeyValue(
    val key: String = "",
    val value: String = "",
)
