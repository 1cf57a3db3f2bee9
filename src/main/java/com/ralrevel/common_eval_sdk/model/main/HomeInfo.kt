/*
 * Holds the home-screen summary parsed from JSON with Gson: counts of new evaluations, items
 * pending audit, rejected and denied items, plus an optional popup, shop name, announcement and
 * server timestamp. Each property maps to the snake_case key named in its SerializedName.
 */
package com.ralrevel.common_eval_sdk.model.main

import com.google.gson.annotations.SerializedName


/**
 * The four counts are non-null Ints, while popup, shopName, announcement and timestamp may be null
 * when absent.
 */
data class HomeInfo(
    @SerializedName("new_eval_count")
    val newEvalCount: Int,
    @SerializedName("new_pending_audit_count")
    val newPendingAuditCount: Int,
    @SerializedName("new_reject_count")
    val newRejectCount: Int,
    @SerializedName("new_denied_count")
    val newDeniedCount: Int,
    @SerializedName("popup")
    val popup: Popup?,
    @SerializedName("shop_name")
    val shopName: String?,
    @SerializedName("announcement")
    val announcement:String?,
    @SerializedName("current_timestamp")
    val timestamp:Long?,
    @SerializedName("vehicle_eval")
    val vehicleEval:Int=0
){
    /**
     * Describes the optional popup dialog. Its text fields are nullable, and clickAction and
     * popupType are plain Int codes.
     */
    data class Popup(
        @SerializedName("action_name")
        val actionName: String?,
        @SerializedName("click_action")
        val clickAction: Int,
        @SerializedName("content")
        val content: String?,
        @SerializedName("dialog_id")
        val dialogId: String?,
        @SerializedName("popup_type")
        val popupType: Int,
        @SerializedName("title")
        val title: String?,
        @SerializedName("url")
        val url: String?
    )
}
