package com.ralrevel.ht_auction.module.order.data

import com.ralrevel.common_eval_sdk.json.JsonKey
import java.util.ArrayList

/**
 * Strings are nullable yet default to empty, so callers must handle both null and empty. pic is
 * never null unless the parser sets it.
 */
data class ReceivePerson(
    @JsonKey("lift_cart_name")
    val name: String? = "",
    @JsonKey("lift_cart_phone")
    val phone: String? = "",
    @JsonKey("lift_cart_id_card")
    val id_card: String? = "",
    @JsonKey("lift_cart_time")
    val time: String? = "",
    @JsonKey("lift_cart_additional_info")
    val pic:ArrayList<String> = arrayListOf()

)
