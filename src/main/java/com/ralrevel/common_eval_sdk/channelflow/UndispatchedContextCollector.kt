/*
 * Wraps a collector so that each emitted value is delivered inside the given context, without
 * dispatching, with that context's thread-context elements applied around the call.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package com.ralrevel.common_eval_sdk.channelflow

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.flow.FlowCollector

class UndispatchedContextCollector<T>(
    collector: FlowCollector<T>,
    val context: CoroutineContext
) : FlowCollector<T> {
    /**
     * Computed once at construction and reused by every emit.
     */
    val threadContext = kotlinx.coroutines.internal.threadContextElements(context)
    val emitRef: suspend (T) -> Unit = { value -> collector.emit(value) }

    override suspend fun emit(value: T) {
        kotlinx.coroutines.flow.internal.withContextUndispatched(context, value, threadContext, emitRef)
    }
}
