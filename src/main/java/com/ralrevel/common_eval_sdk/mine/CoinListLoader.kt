package com.ralrevel.common_eval_sdk.mine

import com.ralrevel.common_eval_sdk.http.createRequest
import com.ralrevel.common_eval_sdk.http.filterTrueDefault
import com.ralrevel.common_eval_sdk.http.withFlowLoading
import com.ralrevel.common_eval_sdk.net.executeModel
import com.ralrevel.ht_auction.module.mine.SafeGuardActivity

suspend fun CoinListLoader(activity: SafeGuardActivity) {
    val request = createRequest("api/app/v2/margin/getMarginLevelEnableList")
    // Hands the flow the activity's helper, so the loading state follows this request.
    val sharedFlow = request.executeModel()
    val flow = sharedFlow.
        withFlowLoading(activity.loadingDialog.value as com.ralrevel.common_eval_sdk.ui2.LoadingDialog).
        filterTrueDefault()
    // The collector binds every view on the screen, so it expects to run on the UI thread.
    val collector = CoinListCollector(activity)
    // null models are dropped before they reach the collector
    flow.collect(NotNullCollector(collector))
}

/** Java entry: loads the margin levels as a coroutine body of the margin screen. */
class CoinListLoader(private val activity: SafeGuardActivity, c: kotlin.coroutines.Continuation<*>?) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) = CoinListLoader(activity)
}
