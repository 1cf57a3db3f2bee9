/*
 * A selectable institution whose id Gson reads from either a code or an id key.
 */
package com.ralrevel.common_eval_sdk.model

import com.google.gson.annotations.SerializedName


data class Institution(
    val name: String = "",
    @SerializedName(alternate = ["id"], value = "code")
    val id: String = "",
    var isChecked: Boolean = false
)
