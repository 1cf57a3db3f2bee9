/*
 * Submits a margin record for the chosen safeguard level and toasts the reply. run builds the
 * request and sends it with requestModel. It wraps the flow with the activity's loading dialog,
 * filters it with filterTrueDefault, and hands results to MarginRecordResultCollector.
 */
package com.ralrevel.common_eval_sdk.mine

import com.ralrevel.common_eval_sdk.ext.requestModel
import com.ralrevel.common_eval_sdk.http.createRequest
import com.ralrevel.common_eval_sdk.http.filterTrueDefault
import com.ralrevel.common_eval_sdk.http.withFlowLoading
import com.ralrevel.ht_auction.module.mine.SafeGuardActivity
import com.ralrevel.ht_auction.module.mine.data.SafeGuardLevel

internal class SubmitMarginRecordCoroutine(
    private val level: SafeGuardLevel,
    private val activity: SafeGuardActivity
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    /**
     * The Continuation argument is ignored; only level and activity are kept.
     */
    constructor(level: SafeGuardLevel, activity: SafeGuardActivity, c: kotlin.coroutines.Continuation<*>?) : this(level, activity)
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) = run()
    suspend fun run() {
        val request = createRequest("api/app/v1/margin/createMarginRecord").apply {
            // The amount is sent in its string form, along with fixed margin_type and source
            // values of "1".
            params["margin_amount"] = level.amount.toString()
            params["margin_type"] = "1"
            params["source"] = "1"
        }
        // loadingDialog.value is cast to LoadingDialog, so a value of any other type throws here.
        request.requestModel()
            .withFlowLoading(activity.loadingDialog.value as com.ralrevel.common_eval_sdk.ui2.LoadingDialog)
            .filterTrueDefault()
            .collect(MarginRecordResultCollector(activity))
    }
}
