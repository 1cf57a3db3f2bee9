/*
 * Sends a stash record's verification parameters and closes the screen once a response reaches the
 * collector. Because it is a suspend function of CoroutineScope, it can be handed to a coroutine
 * builder; the extra constructor ignores its continuation argument. While the request runs it
 * shows the activity's loading dialog, then it passes through filterTrueDefault to
 * SubmitResultCollector.
 */
package com.ralrevel.common_eval_sdk.stash

import com.ralrevel.common_eval_sdk.http.createRequest
import com.ralrevel.common_eval_sdk.http.filterTrueDefault
import com.ralrevel.common_eval_sdk.http.withFlowLoading
import com.ralrevel.common_eval_sdk.ext.toFlow
import com.ralrevel.ht_auction.module.stash.StashDetailActivity
import com.ralrevel.ht_auction.utils.AppUtils

internal class SubmitRecordCoroutine(
    private val params: HashMap<String, String>,
    private val activity: StashDetailActivity
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    constructor(params: HashMap<String, String>, activity: StashDetailActivity, c: kotlin.coroutines.Continuation<*>?) : this(params, activity)
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) = run()
    suspend fun run() {
        val request = createRequest("api/app/v1/pushOutRecord/verifyPushOutRecord")
        request.addParams(params)
        request
            .toFlow()
            .withFlowLoading(AppUtils.loadingDialog(activity))
            .filterTrueDefault()
            .collect(SubmitResultCollector(activity))
    }

}
