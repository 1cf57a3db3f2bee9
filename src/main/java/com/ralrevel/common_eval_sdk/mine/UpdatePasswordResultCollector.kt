/*
 * Handles a password-update reply by toasting its msg and then calling logout. This happens for
 * every result that reaches this collector.
 */
package com.ralrevel.common_eval_sdk.mine

import com.ralrevel.common_eval_sdk.callbacks2.logout
import com.ralrevel.ht_auction.data.BaseModel
import com.ralrevel.ht_auction.module.mine.UpdatePasswordActivity
import com.ralrevel.ht_auction.utils.showToast
import kotlinx.coroutines.flow.FlowCollector

internal class UpdatePasswordResultCollector(
    private val activity: UpdatePasswordActivity
) : FlowCollector<BaseModel> {
    override suspend fun emit(result: BaseModel) {
        showToast(activity, result.msg)
        logout()
    }
}
