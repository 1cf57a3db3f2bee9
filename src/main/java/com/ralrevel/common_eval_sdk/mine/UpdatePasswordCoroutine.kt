/*
 * Sends a password change and calls logout after a reply. run posts both password fields, wraps
 * the flow with the activity's loading dialog and filters it with filterTrueDefault. It then
 * passes results to UpdatePasswordResultCollector. An exception thrown above catch is absorbed
 * there: UpdatePasswordErrorHandler shows a network-error toast, and nothing reaches the
 * collector.
 */
package com.ralrevel.common_eval_sdk.mine

import android.text.Editable
import com.ralrevel.common_eval_sdk.ext.requestModel
import com.ralrevel.common_eval_sdk.http.createRequest
import com.ralrevel.common_eval_sdk.http.filterTrueDefault
import com.ralrevel.common_eval_sdk.http.withFlowLoading
import com.ralrevel.ht_auction.module.mine.UpdatePasswordActivity
import kotlinx.coroutines.flow.catch

internal class UpdatePasswordCoroutine(
    private val oldPassword: Editable,
    private val newPassword: Editable,
    private val activity: UpdatePasswordActivity,
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    constructor(oldPassword: Editable, newPassword: Editable, activity: UpdatePasswordActivity, c: kotlin.coroutines.Continuation<*>?) : this(oldPassword, newPassword, activity)
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) = run()
    suspend fun run() {
        // The Editable fields go to createRequest as they are, without a toString call here.
        createRequest(
            "api/app/v1/login/updatePassword",
            "oldPassword" to oldPassword,
            "newPassword" to newPassword,
        ).requestModel()
            .withFlowLoading(activity.helperLazy.value as com.ralrevel.common_eval_sdk.ui2.LoadingDialog)
            .filterTrueDefault()
            .catch { UpdatePasswordErrorHandler(activity).handle() }
            .collect(UpdatePasswordResultCollector(activity))
    }
}
