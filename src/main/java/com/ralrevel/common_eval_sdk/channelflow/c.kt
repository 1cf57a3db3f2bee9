/*
 * Works with d to connect a ChannelFlow to a collector. Invoking c starts a producer in the given
 * scope whose block is d, which runs the flow's collect-to function on the producer scope. The
 * channel that this fills is then drained into the collector.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(kotlinx.coroutines.InternalCoroutinesApi::class)
package com.ralrevel.common_eval_sdk.channelflow

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.channels.produce
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.internal.ChannelFlow


// Starts a producer coroutine for the flow and emits everything it sends to the collector
class c<T>(val collector: FlowCollector<T>, val flow: ChannelFlow<T>) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val context = flow.context
        var capacity = flow.capacity
        // Capacity -3 is turned into -2 before it reaches produce. Every other capacity passes
        // through unchanged.
        capacity = if (capacity == -3) -2 else capacity
        val onBufferOverflow = flow.onBufferOverflow
        val fn = d(flow)
        // ATOMIC start lets the producer begin running even if the scope is cancelled before it
        // starts.
        val newCoroutine = scope.produce(context, capacity, onBufferOverflow, CoroutineStart.ATOMIC, null, fn)
        // emitAll receives until the producer's channel closes. If the collector throws, it
        // cancels the channel, which stops the producer.
        collector.emitAll(newCoroutine)
    }
}
