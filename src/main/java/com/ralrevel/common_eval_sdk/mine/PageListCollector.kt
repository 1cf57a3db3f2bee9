package com.ralrevel.common_eval_sdk.mine

import com.drake.brv.PageRefreshLayout
import kotlinx.coroutines.flow.FlowCollector

/**
 * Forwards non-null lists to [downstream]; a null list is not forwarded and
 * [PageRefreshLayout.showError] is called on [layout] instead.
 */
internal class PageListCollector(
    private val downstream: FlowCollector<List<*>>,
    private val layout: PageRefreshLayout,
) : FlowCollector<MutableList<*>?> {
    /**
     * A null list means no page data: the layout is told via showError() and nothing goes downstream.
     */
    override suspend fun emit(value: MutableList<*>?) {
        if (value == null) {
            layout.showError()
        }
        // Only a non-null list is forwarded; the null case was handled above.
        value?.let { downstream.emit(it) }
    }
}
