/*
 * Pairs an uploaded photo's url with its numeric photo_id.
 */
package com.ralrevel.ht_auction.module.stash.data

import androidx.annotation.Keep

@Keep
data class UploadPhoto (
    var url: String = "",
    var photo_id: Int = 0
)
