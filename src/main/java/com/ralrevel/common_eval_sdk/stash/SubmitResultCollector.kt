/*
 * For each value that reaches it, shows the response message as a toast and then finishes the
 * detail activity.
 */
package com.ralrevel.common_eval_sdk.stash

import com.ralrevel.ht_auction.data.BaseModel
import com.ralrevel.ht_auction.module.stash.StashDetailActivity
import com.ralrevel.ht_auction.utils.ScopeProvider
import kotlinx.coroutines.flow.FlowCollector

internal class SubmitResultCollector(
    private val activity: StashDetailActivity
) : FlowCollector<BaseModel> {

    override suspend fun emit(value: BaseModel) {
        ScopeProvider.showToast(activity, value.msg)
        activity.finish()
    }

}
