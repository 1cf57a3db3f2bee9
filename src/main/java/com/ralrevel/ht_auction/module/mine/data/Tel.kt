package com.ralrevel.ht_auction.module.mine.data

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class Tel(
    var key: String = "",
    var icon: String = "",
    var value: String = "",
    var desc: String = ""
): Parcelable
