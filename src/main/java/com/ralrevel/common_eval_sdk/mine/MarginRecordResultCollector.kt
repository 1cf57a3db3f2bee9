/*
 * Shows the msg of each margin-record result as a toast on the SafeGuardActivity. The result is
 * not otherwise inspected.
 */
package com.ralrevel.common_eval_sdk.mine

import com.ralrevel.ht_auction.data.BaseModel
import com.ralrevel.ht_auction.module.mine.SafeGuardActivity
import com.ralrevel.ht_auction.utils.showToast
import kotlinx.coroutines.flow.FlowCollector

internal class MarginRecordResultCollector(
    private val activity: SafeGuardActivity
) : FlowCollector<BaseModel> {
    override suspend fun emit(result: BaseModel) {
        showToast(activity, result.msg)
    }
}
