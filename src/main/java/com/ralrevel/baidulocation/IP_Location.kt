/*
 * Pairs nullable coordinates with nullable city and province names.
 */
package com.ralrevel.baidulocation

import androidx.annotation.Keep

@Keep
data class IP_Location(
    val coor: Coor?,
    val place_info: PlaceInfo?
)
