/*
 * Fetches one page of the user's auctions and feeds it into a PageRefreshLayout. load() posts the
 * request with the layout's page index, a search keyword and the auction status. It then wraps the
 * response as a flow and parses it into MineAssetInfo items. The result goes to collectors that
 * add it to the layout. Calling the instance as a suspend CoroutineScope function just runs
 * load(). Parse failures become a null list instead of an exception, and other upstream exceptions
 * become a toast.
 */
package com.ralrevel.common_eval_sdk.mine

import com.ralrevel.common_eval_sdk.http.addDataWithCondition
import com.ralrevel.common_eval_sdk.http.asModelFlow
import com.ralrevel.common_eval_sdk.http.createRequest
import com.ralrevel.common_eval_sdk.http.filterTrue
import com.ralrevel.common_eval_sdk.ext.logException
import com.ralrevel.common_eval_sdk.network.withFlow
import com.ralrevel.ht_auction.data.BaseModel
import com.ralrevel.ht_auction.module.mine.MineAuctionActivity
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

class AuctionListLoader(private val layout: PageRefreshLayout, private val auctionStatus: Int) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    constructor(layout: PageRefreshLayout, auctionStatus: Int, c: kotlin.coroutines.Continuation<*>?) : this(layout, auctionStatus)
    /**
     * Implementing the suspend function type lets a loader be passed wherever a suspend
     * CoroutineScope block is expected; the scope argument itself is not used.
     */
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) = load()
    // Loads the current page of the user's auctions into the refresh layout.
    suspend fun load() {
        val localPageRefreshLayout = layout
        // page_num follows the layout's current index, and the page size is fixed at 20.
        val parameter = arrayOf("page_num" to localPageRefreshLayout.index,
            "search_keyword" to MineAuctionActivity.searchKeyword,
            "page_size" to 20,
            "auction_status" to auctionStatus)
        // The chain runs in order: POST, wrap as a flow, filterTrue (whose lambda puts the layout
        // into its error state), then JSON parsing. The catch after it sees exceptions from all
        // these stages, but Flow's catch handles only upstream failures, not ones thrown inside
        // the collectors.
        AuctionJsonListFlow(createRequest("api/app/v1/auction/getUserAuctionList", *parameter).post().withFlow().filterTrue {
            localPageRefreshLayout.showError()
        })
            .catch { ScopeProvider.showMessage(AppUtils.getContext(), "解析异常") }
            .collect(AuctionListCollector(AuctionPageListCollector(localPageRefreshLayout), localPageRefreshLayout))
    }

    private class AuctionJsonListFlow(private val upstream: Flow<BaseModel>): Flow<ArrayList<MineAssetInfo>?> {

        // Parses the response data (or its field named by key) into a list; emits null when parsing fails.
        class AuctionJsonListCollector(private val downstream: FlowCollector<ArrayList<MineAssetInfo>?>, private val key: String?): FlowCollector<BaseModel?>{
            /**
             * The anonymous TypeToken subclass keeps the full generic type
             * ArrayList<MineAssetInfo> at runtime, which Gson needs because a plain class literal
             * loses the element type.
             */
            class AssetListTypeToken : TypeToken<ArrayList<MineAssetInfo>>(){}

            /**
             * Emits exactly once per upstream value: a null model, null data, a JSONException or
             * any Gson failure all yield null, and the exceptions are logged under the tag "Http".
             * For example, data {"list":[{...},{...}]} with key "list" yields the inner array
             * text, which is parsed into a two-element list.
             */
            override suspend fun emit(value: BaseModel?) {
                var result: ArrayList<MineAssetInfo>? = null
                value?.data?.let { data ->
                    val t = if (key != null) {
                        try { JSONObject(data).optString(key) } catch (e: JSONException) { e.logException("Http"); null }
                    } else data
                    result = t?.let {
                        try {
                            Gson().fromJson<ArrayList<MineAssetInfo>>(it, AssetListTypeToken().type)
                        } catch (e: Exception){ e.logException("Http");null }
                    }
                }
                downstream.emit(result)
            }
        }

        override suspend fun collect(collector: FlowCollector<ArrayList<MineAssetInfo>?>) {
            // The key is always "list", so only the array nested inside data is parsed, never data
            // itself.
            upstream.collect(AuctionJsonListCollector(collector, "list"))
        }
    }
    /**
     * Hands each parsed page, null included, to addDataWithCondition with a null second argument.
     */
    private class AuctionPageListCollector(private val layout: PageRefreshLayout) : FlowCollector<List<Any>?> {
        override suspend fun emit(value: List<Any>?) {
            layout.addDataWithCondition(value, null)
        }
    }
}
