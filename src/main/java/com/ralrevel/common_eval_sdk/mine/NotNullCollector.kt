/*
 * Forwards each non-null model to the wrapped collector and silently drops nulls, so a nullable
 * flow can feed a collector that expects non-null models.
 */
package com.ralrevel.common_eval_sdk.mine

import com.ralrevel.ht_auction.data.BaseModel
import kotlinx.coroutines.flow.FlowCollector

class NotNullCollector(private val downstream: FlowCollector<BaseModel>) : FlowCollector<BaseModel?> {
    override suspend fun emit(value: BaseModel?) {
        if (value != null) {
            downstream.emit(value)
        }
    }
}
