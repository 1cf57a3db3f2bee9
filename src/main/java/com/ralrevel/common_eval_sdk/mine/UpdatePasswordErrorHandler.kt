package com.ralrevel.common_eval_sdk.mine

import com.ralrevel.ht_auction.module.mine.UpdatePasswordActivity
import com.ralrevel.ht_auction.utils.showToast

// Body of the `catch` on the password update flow: shows a network error message.
internal class UpdatePasswordErrorHandler(private val activity: UpdatePasswordActivity) {
    /**
     * Shows a fixed message, whatever the failure was; the exception is not inspected.
     */
    suspend fun handle() {
        showToast(activity, "网络异常")
    }
}
