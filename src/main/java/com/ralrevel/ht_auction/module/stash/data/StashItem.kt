/*
 * Holds one labelled row as a key and value pair.
 */
package com.ralrevel.ht_auction.module.stash.data

data class StashItem(val key: String = "", val value: String = "")
