package com.ralrevel.common_eval_sdk.mine

import com.drake.brv.PageRefreshLayout
import kotlinx.coroutines.flow.FlowCollector

/**
 * Wraps downstream for the focus list; its nullable element type is kept only to match the
 * upstream flow.
 */
class FocusListCollector(@JvmField val downstream: FlowCollector<List<Any>?>, @JvmField val refreshLayout: PageRefreshLayout): FlowCollector<List<Any>?>{
    override suspend fun emit(value: List<Any>?) {
        // No list: hand the refresh layout over to its default handling
        if(value == null){
            refreshLayout.showError()
        }
        // A null list is never forwarded, so downstream only receives non-null lists; an empty
        // list still passes through.
        value?.let {
            downstream.emit(it)
        }
    }
}
