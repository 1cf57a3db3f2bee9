/*
 * Token data read from JSON by Gson, with a nested channel object and an expiry check.
 */
package com.ralrevel.common_eval_sdk.model

import com.google.gson.annotations.SerializedName


data class AccessToken(
    val expires: Long,
    @SerializedName("access_token") var accessToken: String?,
    @SerializedName("user_id") val userId: String?,
    @SerializedName("eval_channel") val evalChannel: EvalChannel?,
    @SerializedName("if_cdd") val ifCdd: String?,
    val ratio: Float?,
    @SerializedName("enableAssist")
    val enableAssist:Int = 0
) {
    /**
     * Declared in the body, so data-class equals and copy ignore it, and it stays 0 unless JSON
     * sets it.
     */
    @SerializedName("out_time")
    var outTime = 0L

    fun isOut(): Boolean {
        // While outTime is 0, any current time is later, so the token counts as out.
        return System.currentTimeMillis() > outTime
    }

    data class EvalChannel(
        @SerializedName("channel_id")
        val channelId: Int,
        @SerializedName("channel_name")
        val channelName: String?
    )
}
