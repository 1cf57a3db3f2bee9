/*
 * Describes the person recorded for an order, read from JSON keys that share the lift_cart_
 * prefix.
 */
package com.ralrevel.ht_auction.module.order.data

import java.util.ArrayList
import com.google.gson.annotations.SerializedName

/**
 * Text fields are nullable but default to empty strings, and pic defaults to a new empty list
 * created for each instance.
 */
data class ReceivePerson(
    @SerializedName("lift_cart_name")
    val name: String? = "",
    @SerializedName("lift_cart_phone")
    val phone: String? = "",
    @SerializedName("lift_cart_id_card")
    val id_card: String? = "",
    @SerializedName("lift_cart_time")
    val time: String? = "",
    @SerializedName("lift_cart_additional_info")
    val pic:ArrayList<String> = arrayListOf()

)
