package com.ralrevel.ht_auction.module.order.data

import com.ralrevel.common_eval_sdk.json.JsonKey
import java.util.ArrayList

/**
 * Account strings may be null or empty; payFileInfo defaults to an empty list when the key is
 * absent.
 */
data class VehiclePayInfo(
    @JsonKey("bank_account_name")
    val bankAccountName: String? = "",
    @JsonKey("bank_account_number")
    val bankAccountNumber: String? = "",
    @JsonKey("pay_file_info")
    val payFileInfo: ArrayList<String> = arrayListOf(),
    @JsonKey("bank_deposit_name")
    val bankDepositName: String? = "",
)
