package com.ralrevel.common_eval_sdk.model

import com.ralrevel.common_eval_sdk.json.JsonKey

data class Institution(
    val name: String = "",
    @JsonKey(alternate = ["id"], value = "code")
    val id: String = "",
    var isChecked: Boolean = false
)
