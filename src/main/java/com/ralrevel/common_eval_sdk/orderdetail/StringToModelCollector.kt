/*
 * Wraps each raw response string in a BaseModel before passing it to another collector.
 */
package com.ralrevel.common_eval_sdk.orderdetail

import com.ralrevel.ht_auction.data.BaseModel
import kotlinx.coroutines.flow.FlowCollector

internal class StringToModelCollector : FlowCollector<Any?> {
    private final var downstream: FlowCollector<Any?>

    public constructor(downstream: FlowCollector<Any?>) {
        this.downstream = downstream;
    }

    /**
     * A value that is not a String fails this cast.
     */
    override suspend fun emit(value: Any?) {
        downstream.emit(
            BaseModel(value as String)
        )
    }
}
