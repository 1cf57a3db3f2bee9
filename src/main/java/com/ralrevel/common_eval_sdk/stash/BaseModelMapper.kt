/*
 * Wraps another collector so each emitted String is passed on as a new BaseModel built from it.
 */
package com.ralrevel.common_eval_sdk.stash

import com.ralrevel.ht_auction.data.BaseModel
import kotlinx.coroutines.flow.FlowCollector

class BaseModelMapper(
    private val delegate: FlowCollector<BaseModel>
) : FlowCollector<String> {
    override suspend fun emit(value: String) {
        this.delegate.emit(BaseModel(value))
    }
}
