package com.ralrevel.common_eval_sdk.model.main

import com.ralrevel.common_eval_sdk.json.JsonKey

/**
 * Home screen summary; field names come from the JsonKey values, not the Kotlin names.
 */
data class HomeInfo(
    @JsonKey("new_eval_count")
    val newEvalCount: Int,
    @JsonKey("new_pending_audit_count")
    val newPendingAuditCount: Int,
    @JsonKey("new_reject_count")
    val newRejectCount: Int,
    @JsonKey("new_denied_count")
    val newDeniedCount: Int,
    @JsonKey("popup")
    val popup: Popup?,
    @JsonKey("shop_name")
    val shopName: String?,
    @JsonKey("announcement")
    val announcement:String?,
    @JsonKey("current_timestamp")
    val timestamp:Long?,
    @JsonKey("vehicle_eval")
    val vehicleEval:Int=0
){
    /**
     * Optional dialog shown on the home screen; popup is null when the server sends none.
     */
    data class Popup(
        @JsonKey("action_name")
        val actionName: String?,
        @JsonKey("click_action")
        val clickAction: Int,
        @JsonKey("content")
        val content: String?,
        @JsonKey("dialog_id")
        val dialogId: String?,
        @JsonKey("popup_type")
        val popupType: Int,
        @JsonKey("title")
        val title: String?,
        @JsonKey("url")
        val url: String?
    )
}
