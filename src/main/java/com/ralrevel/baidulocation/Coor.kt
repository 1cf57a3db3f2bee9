/*
 * Holds a longitude and latitude pair as text, nested in IP_Location.
 */
package com.ralrevel.baidulocation

import androidx.annotation.Keep

@Keep
data class Coor(
    val lon: String = "",
    val lat: String = ""
)
