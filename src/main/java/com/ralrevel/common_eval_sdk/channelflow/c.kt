package com.ralrevel.common_eval_sdk.channelflow

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.ProducerCoroutine
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.internal.ChannelFlow


// Starts a producer coroutine for the flow and emits everything it sends to the collector
class c<T>(val collector: FlowCollector<T>, val flow: ChannelFlow<T>) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val context = flow.context
        var capacity = flow.capacity
        // A capacity of -3 is replaced by -2 before the channel is built; every other value passes
        // through unchanged.
        capacity = if (capacity == -3) -2 else capacity
        val onBufferOverflow = flow.onBufferOverflow
        // Producer body that collects the flow into the channel created below.
        val fn = d(flow)
        val channel = kotlinx.coroutines.channels.Channel(capacity, onBufferOverflow)
        val coroutineContext = com.ralrevel.common_eval_sdk.yd.y.a(scope, context)
        val newCoroutine = ProducerCoroutine(coroutineContext, channel)
        newCoroutine.h0(3, newCoroutine, fn)
        com.ralrevel.common_eval_sdk.be.e.a(collector, newCoroutine, true)
    }
}
