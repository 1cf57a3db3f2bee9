/*
 * Terminal collector that passes each emitted list, null included, to addDataWithCondition along
 * with its PageRefreshLayout.
 */
package com.ralrevel.ht_auction.module.mine

import com.ralrevel.common_eval_sdk.http.addDataWithCondition
import com.ralrevel.ht_auction.module.mine.data.SafeGuardItem
import com.drake.brv.PageRefreshLayout
import kotlinx.coroutines.flow.FlowCollector

class ListEmitter(
    private val layout: PageRefreshLayout
) : FlowCollector<List<*>?> {
    override suspend fun emit(value: List<*>?) {
        addDataWithCondition(layout, value, null)
    }
}
