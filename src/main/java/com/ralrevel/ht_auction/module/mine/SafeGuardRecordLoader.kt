package com.ralrevel.ht_auction.module.mine

import com.ralrevel.common_eval_sdk.views.ViewBindings
import com.ralrevel.common_eval_sdk.http.checkHttp
import com.ralrevel.common_eval_sdk.http.createRequest
import com.ralrevel.common_eval_sdk.http.successBy
import com.ralrevel.common_eval_sdk.mine.PageListCollector
import com.ralrevel.ht_auction.utils.AppUtils
import com.ralrevel.ht_auction.utils.ScopeProvider
import com.drake.brv.PageRefreshLayout
import kotlinx.coroutines.flow.catch

/**
 * Requests the margin record list, extracts its "list" field and pages it into the layout; the
 * request's successBy handler calls layout.showError().
 */
suspend fun SafeGuardRecordLoader(layout: PageRefreshLayout) {
    ListFieldCollector(
        checkHttp(ViewBindings.toFlow(createRequest("api/app/v1/margin/queryMarginRecord")))
            .successBy { layout.showError() }
    )
        .catch {
            // Any exception thrown upstream of collect lands here and surfaces as a toast instead
            // of reaching the caller.
            ScopeProvider.showMessage(AppUtils.getContext(), "解析异常")
        }
        .collect(PageListCollector(ListEmitter(layout), layout))
}

/** Java entry: loads a page of margin records as a coroutine body of the record list. */
class RefreshLoader(private val layout: PageRefreshLayout) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    constructor(layout: PageRefreshLayout, c: kotlin.coroutines.Continuation<*>?) : this(layout)
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) = SafeGuardRecordLoader(layout)
}
