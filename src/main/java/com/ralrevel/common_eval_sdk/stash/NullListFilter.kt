/*
 * Sits between parsing and page display: a null list puts the layout into its error state, and any
 * non-null list, even an empty one, is passed on.
 */
package com.ralrevel.common_eval_sdk.stash

import com.ralrevel.ht_auction.module.stash.data.StashItemInfo
import com.drake.brv.PageRefreshLayout
import kotlinx.coroutines.flow.FlowCollector

internal class NullListFilter(
    private val downstream: FlowCollector<List<StashItemInfo>>,
    private val layout: PageRefreshLayout
) : FlowCollector<List<StashItemInfo>?> {

    override suspend fun emit(value: List<StashItemInfo>?) {
        if (value == null) {
            layout.showError()
        }
        if (value != null) {
            downstream.emit(value)
        }
    }

}
