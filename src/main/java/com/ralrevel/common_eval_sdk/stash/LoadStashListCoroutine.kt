/*
 * Loads one page of stash records into a refresh layout. run builds query parameters from the
 * layout's page index, the shared search keyword and the given status. It then turns the request
 * into a response flow, parses the list and feeds the result through NullListFilter into
 * PageListCollector.
 */
package com.ralrevel.common_eval_sdk.stash

import com.ralrevel.common_eval_sdk.http.createRequestWithParams
import com.ralrevel.common_eval_sdk.http.filterTrue
import com.ralrevel.common_eval_sdk.http.withFlow
import com.ralrevel.common_eval_sdk.net.toRequestFlow
import com.ralrevel.ht_auction.module.stash.StashListActivity
import com.ralrevel.ht_auction.utils.AppUtils
import com.ralrevel.ht_auction.utils.ScopeProvider
import com.drake.brv.PageRefreshLayout
import kotlinx.coroutines.flow.catch

internal class LoadStashListCoroutine(
    private val layout: PageRefreshLayout,
    private val examineStatus: Int
) {

    suspend fun run() {
        // Page size is fixed at 20, while page_num follows the layout's current index.
        val params = arrayOf(
            "page_num" to layout.index,
            "search_keyword" to StashListActivity.keyword,
            "page_size" to 20,
            "examine_status" to examineStatus
        )
        // The "list" field of the response data holds the page items
        JsonListFlow(
            createRequestWithParams("api/app/v1/pushOutRecord/getAppPushOutRecordList", *params)
                .toRequestFlow()
                .withFlow()
                .filterTrue {
                    layout.showError()
                }
        )
            .catch {
                ScopeProvider.showToast(AppUtils.appContext(), "解析异常")
            }
            .collect(NullListFilter(PageListCollector(layout), layout))
    }

}
