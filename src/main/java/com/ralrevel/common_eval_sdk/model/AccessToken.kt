package com.ralrevel.common_eval_sdk.model

import com.ralrevel.common_eval_sdk.json.JsonKey

data class AccessToken(
    val expires: Long,
    @JsonKey("access_token") var accessToken: String?,
    @JsonKey("user_id") val userId: String?,
    @JsonKey("eval_channel") val evalChannel: EvalChannel?,
    @JsonKey("if_cdd") val ifCdd: String?,
    val ratio: Float?,
    @JsonKey("enableAssist")
    val enableAssist:Int = 0
) {
    /**
     * Epoch milliseconds, compared with System.currentTimeMillis(); declared outside the
     * constructor, so copy() and equals() ignore it.
     */
    @JsonKey("out_time")
    var outTime = 0L

    /**
     * True while outTime is left at 0, so a token counts as out until outTime is set.
     */
    fun isOut(): Boolean {
        return System.currentTimeMillis() > outTime
    }

    data class EvalChannel(
        @JsonKey("channel_id")
        val channelId: Int,
        @JsonKey("channel_name")
        val channelName: String?
    )
}
