/*
 * Loads one page of followed auctions into a PageRefreshLayout, and invoking the object as a
 * suspend function of a CoroutineScope runs fetch. fetch posts layout.index with a page size of 20
 * and passes layout.showError to filterTrue. It parses "list" into MineAssetInfo items and hands
 * them to a FocusListCollector built from the layout and an appending collector.
 */
package com.ralrevel.ht_auction.module.mine

import com.ralrevel.common_eval_sdk.http.addDataWithCondition
import com.ralrevel.common_eval_sdk.http.createRequest
import com.ralrevel.common_eval_sdk.http.filterTrue
import com.ralrevel.common_eval_sdk.http.withFlow
import com.ralrevel.common_eval_sdk.mine.FocusListCollector
import com.ralrevel.ht_auction.module.mine.data.MineAssetInfo
import com.ralrevel.ht_auction.utils.fromJsonCatch
import com.drake.brv.PageRefreshLayout
import kotlinx.coroutines.flow.FlowCollector

class FocusListFetcher(
    private val layout: PageRefreshLayout
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    /**
     * Ignores the Continuation argument and delegates to the primary constructor.
     */
    constructor(layout: PageRefreshLayout, c: kotlin.coroutines.Continuation<*>?) : this(layout)
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) = fetch()
    suspend fun fetch() {
        createRequest("api/app/v1/auction/getUserFollowerAuctionList", "page_num" to layout.index, "page_size" to 20)
            .post()
            .withFlow()
            .filterTrue { layout.showError() }
            .fromJsonCatch<ArrayList<MineAssetInfo>>("list")
            .collect(FocusListCollector(FlowCollector { layout.addDataWithCondition(it, null) }, layout))
    }
}
