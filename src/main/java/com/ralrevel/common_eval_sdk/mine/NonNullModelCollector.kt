package com.ralrevel.common_eval_sdk.mine

import com.ralrevel.ht_auction.data.BaseModel
import kotlinx.coroutines.flow.FlowCollector

/**
 * Forwards only non-null [BaseModel] emissions to [downstream]; null emissions are dropped.
 */
internal class NonNullModelCollector(
    private val downstream: FlowCollector<BaseModel>
) : FlowCollector<BaseModel?> {
    /**
     * A null emission returns without calling downstream.
     */
    override suspend fun emit(value: BaseModel?) {
        if (value != null) downstream.emit(value)
    }
}
