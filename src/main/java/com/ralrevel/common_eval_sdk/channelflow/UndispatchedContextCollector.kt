package com.ralrevel.common_eval_sdk.channelflow

import com.ralrevel.common_eval_sdk.flow.FlowCollector
import kotlin.coroutines.CoroutineContext

class UndispatchedContextCollector<T>(
    collector: FlowCollector<T>,
    val context: CoroutineContext
) : FlowCollector<T> {
    /**
     * Computed once in the constructor, so every emit reuses it instead of deriving it from
     * context again.
     */
    val threadContext = com.ralrevel.common_eval_sdk.de.r.b(context)
    val emitRef: suspend (T) -> Unit = { value -> collector.emit(value) }

    override suspend fun emit(value: T) {
        kotlinx.coroutines.flow.internal.withContextUndispatched(context, value, threadContext, emitRef)
    }
}
