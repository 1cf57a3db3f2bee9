/*
 * Loads one page of delivery addresses into a PageRefreshLayout and switches the activity's
 * add-button container. Invoking the object as a suspend function of a CoroutineScope runs fetch.
 * fetch posts layout.index with a page size of 20 and ties its loading state to the activity
 * scope. It passes layout.showError to filterTrue, then parses the rows and either shows the empty
 * view or appends them.
 */
package com.ralrevel.ht_auction.module.mine

import android.view.View
import com.ralrevel.common_eval_sdk.http.addDataWithCondition
import com.ralrevel.common_eval_sdk.http.createRequest
import com.ralrevel.common_eval_sdk.http.filterTrue
import com.ralrevel.common_eval_sdk.http.withFlowLoading
import com.ralrevel.common_eval_sdk.padding.JsonUtils
import com.ralrevel.ht_auction.module.mine.data.MineAddress
import com.ralrevel.common_eval_sdk.http.fromJson
import com.ralrevel.ht_auction.utils.scope
import com.drake.brv.PageRefreshLayout

class AddressListFetcher(
    private val layout: PageRefreshLayout,
    private val activity: AddressListActivity
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    /**
     * Ignores the Continuation argument and delegates to the primary constructor.
     */
    constructor(layout: PageRefreshLayout, activity: AddressListActivity, c: kotlin.coroutines.Continuation<*>?) : this(layout, activity)
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) = fetch()
    suspend fun fetch() {
        createRequest(
            "api/app/v1/auction/listDeliveryAddress",
            "page_num" to layout.index,
            "page_size" to 20
        ).post()
            .withFlowLoading(activity.scope)
            .filterTrue { layout.showError() }
            .collect {
                // A null parse result becomes an empty list, so a first page without rows shows
                // the empty view.
                val bean = it.fromJson<ArrayList<MineAddress>>("list") ?: arrayListOf()
                // Only page 1 can show the empty view; an empty later page falls through to the
                // append branch.
                if (layout.index == 1 && bean.isEmpty()) {
                    layout.showEmpty()
                } else {
                    // A full page hides the add button; a short first page shows it
                    if (bean.size == 20) {
                        activity.binding.frameContainer.visibility = View.GONE
                    } else if (layout.index == 1 && bean.size < 20) {
                        // A short later page leaves visibility unchanged, e.g. page 2 with 5 rows
                        // after a full page 1 keeps the container GONE.
                        activity.binding.frameContainer.visibility = View.VISIBLE
                    }
                    val data = it.data
                    var hasNextPage: Boolean? = null
                    if (JsonUtils.INSTANCE.isNotBlank(data) && JsonUtils.INSTANCE.isNotBlank("hasNextPage")) {
                        try {
                            // Blank data or an absent key leaves hasNextPage null, which the
                            // append below treats as false.
                            hasNextPage = JsonUtils.parseJson(data)?.get("hasNextPage")?.asBoolean
                        } catch (e: Exception) {
                            // an unreadable flag counts as no next page
                        }
                    }
                    // An empty later page is not appended; paging is finished without clearing
                    // earlier rows.
                    if (bean.isNotEmpty()) layout.addDataWithCondition(bean, hasNextPage ?: false)
                    else layout.finish(true, false)
                }
            }
    }
}
