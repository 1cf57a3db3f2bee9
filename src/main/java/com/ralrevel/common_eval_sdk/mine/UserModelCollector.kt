/*
 * Wraps each emitted String in a BaseModel before passing it to a downstream collector of Any?.
 */
package com.ralrevel.common_eval_sdk.mine

import com.ralrevel.ht_auction.data.BaseModel
import kotlinx.coroutines.flow.FlowCollector

class UserModelCollector(@JvmField val downstream: FlowCollector<Any?>): FlowCollector<String> {
    override suspend fun emit(value: String) {
        downstream.emit(BaseModel(value))
    }
}
