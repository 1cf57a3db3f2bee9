package com.ralrevel.common_eval_sdk.orderdetail

import com.ralrevel.ht_auction.data.BaseModel
import kotlinx.coroutines.flow.FlowCollector

// Passes only non-null models on to the downstream collector.
class NullFilterCollector(private val downstream: FlowCollector<BaseModel>) :
    FlowCollector<BaseModel?> {
    override suspend fun emit(value: BaseModel?) {
        // A null value is skipped without error, and downstream never receives it.
        value?.let { downstream.emit(it) }
    }
}
