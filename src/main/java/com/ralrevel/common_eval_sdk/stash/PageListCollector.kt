/*
 * Hands every emitted list, null included, to the layout's addDataWithCondition extension with
 * null as the second argument.
 */
package com.ralrevel.common_eval_sdk.stash

import com.ralrevel.common_eval_sdk.http.addDataWithCondition
import com.drake.brv.PageRefreshLayout
import kotlinx.coroutines.flow.FlowCollector

internal class PageListCollector(
    private val layout: PageRefreshLayout
) : FlowCollector<List<*>?> {

    override suspend fun emit(value: List<*>?) {
        layout.addDataWithCondition(value, null)
    }

}
