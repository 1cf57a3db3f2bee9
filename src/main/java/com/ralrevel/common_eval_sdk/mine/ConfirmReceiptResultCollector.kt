/*
 * Handles each non-null confirm result by passing its msg to showError on the fragment, then
 * invoking the onConfirmed callback.
 */
package com.ralrevel.common_eval_sdk.mine

import com.ralrevel.ht_auction.data.BaseModel
import com.ralrevel.ht_auction.utils.showError
import kotlinx.coroutines.flow.FlowCollector

internal class ConfirmReceiptResultCollector(
    private val fragment: MineAuctionFragment,
    private val onConfirmed: () -> Unit
) : FlowCollector<BaseModel> {
    override suspend fun emit(result: BaseModel) {
        showError(fragment, result.msg)
        onConfirmed.invoke()
    }
}
