/*
 * Holds a city name and province name as text, nested in IP_Location.
 */
package com.ralrevel.baidulocation

import androidx.annotation.Keep

@Keep
data class PlaceInfo(
    val city_name: String = "",
    val prov_name: String = ""
)
