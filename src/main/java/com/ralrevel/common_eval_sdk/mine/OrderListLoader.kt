/*
 * Fetches one page of the user's auction orders, filtered by a status string from the fragment's
 * arguments, and feeds it into a PageRefreshLayout. load() posts the request and turns the
 * successful response into a flow. It parses the "list" field of the data into MineAssetInfo items
 * and passes the result to collectors that add it to the layout. Calling the instance as a suspend
 * CoroutineScope function just runs load(). Parse failures produce a null list, while other
 * upstream exceptions both show a toast and switch the layout to its error state.
 */
package com.ralrevel.common_eval_sdk.mine

import com.ralrevel.common_eval_sdk.http.addDataWithCondition
import com.ralrevel.common_eval_sdk.http.asModelFlow
import com.ralrevel.common_eval_sdk.http.createRequest
import com.ralrevel.common_eval_sdk.http.filterTrue
import com.ralrevel.common_eval_sdk.ext.logException
import com.ralrevel.common_eval_sdk.network.withFlow
import com.ralrevel.ht_auction.data.BaseModel
import com.ralrevel.ht_auction.module.mine.MineOrderActivity
import com.ralrevel.ht_auction.module.mine.data.MineAssetInfo
import com.ralrevel.ht_auction.utils.AppUtils
import com.ralrevel.ht_auction.utils.ScopeProvider
import com.drake.brv.PageRefreshLayout
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.catch
import org.json.JSONException
import org.json.JSONObject

class OrderListLoader(private val layout: PageRefreshLayout, private val fragment: MineAuctionFragment) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    constructor(layout: PageRefreshLayout, fragment: MineAuctionFragment, c: kotlin.coroutines.Continuation<*>?) : this(layout, fragment)
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) = load()
    /**
     * Declared at class level so the parser can give Gson the generic type
     * ArrayList<MineAssetInfo>, which a plain class literal would lose.
     */
    class OrderListTypeToken : TypeToken<ArrayList<MineAssetInfo>>(){}

    // Loads the current page of the user's auction orders into the refresh layout.
    suspend fun load() {
        val localPageRefreshLayout = layout
        // page_num follows the layout's current index, and the page size is fixed at 20.
        val parameter = arrayOf("page_num" to localPageRefreshLayout.index,
            "search_keyword" to MineOrderActivity.searchKeyword,
            "page_size" to 20,
            "auction_order_status" to fragment.arguments?.getString("status", ""))
        // filterTrue's lambda marks the layout as failed. The catch below sees only exceptions
        // from this request chain and the parser, not from the collectors it feeds.
        OrderJsonListFlow(createRequest("api/app/v1/auction/getUserAuctionOrderList", *parameter).post().withFlow().filterTrue {
            localPageRefreshLayout.showError()
        })
            .catch {
                ScopeProvider.showMessage(AppUtils.getContext(), "解析异常")
                // Unlike the auction loader, the error path also calls showError() on the layout.
                localPageRefreshLayout.showError()
            }.collect(OrderListCollector(OrderPageListCollector(localPageRefreshLayout), localPageRefreshLayout))
    }

    /**
     * Unlike the auction flow, the parser takes a non-null BaseModel and always reads the fixed
     * "list" key.
     */
    private class OrderJsonListFlow(private val upstream: Flow<BaseModel>): Flow<ArrayList<MineAssetInfo>?> {

        // Parses the "list" field of the response data; emits null when parsing fails.
        class OrderJsonListCollector(private val downstream: FlowCollector<ArrayList<MineAssetInfo>?>): FlowCollector<BaseModel>{

            /**
             * One emission per model: null data, malformed JSON and Gson errors all become null
             * after being logged under "Http". For example, data {"list":[]} parses to an empty
             * list, which the downstream still receives as distinct from null.
             */
            override suspend fun emit(value: BaseModel) {
                var result: ArrayList<MineAssetInfo>? = null
                value.data?.let { data ->
                    val t = try { JSONObject(value.data).optString("list") } catch (e: JSONException) { e.logException("Http"); null }
                    result = t?.let {
                        try {
                            Gson().fromJson<ArrayList<MineAssetInfo>>(it, OrderListTypeToken().type)
                        } catch (e: Exception){ e.logException("Http");null }
                    }
                }
                downstream.emit(result)
            }
        }

        override suspend fun collect(collector: FlowCollector<ArrayList<MineAssetInfo>?>) {
            upstream.collect(OrderJsonListCollector(collector))
        }
    }
    /**
     * Passes every page, including null from a failed parse, to addDataWithCondition with a null
     * second argument.
     */
    private class OrderPageListCollector(private val layout: PageRefreshLayout) : FlowCollector<List<Any>?> {
        override suspend fun emit(value: List<Any>?) {
            layout.addDataWithCondition(value, null)
        }
    }
}
