/*
 * Carries an order's vehicle payment details: bank account fields and a list of payment file
 * strings.
 */
package com.ralrevel.ht_auction.module.order.data

import java.util.ArrayList
import com.google.gson.annotations.SerializedName

/**
 * Strings default to empty and payFileInfo to a fresh empty list whenever their keys are absent.
 */
data class VehiclePayInfo(
    @SerializedName("bank_account_name")
    val bankAccountName: String? = "",
    @SerializedName("bank_account_number")
    val bankAccountNumber: String? = "",
    @SerializedName("pay_file_info")
    val payFileInfo: ArrayList<String> = arrayListOf(),
    @SerializedName("bank_deposit_name")
    val bankDepositName: String? = "",
)
