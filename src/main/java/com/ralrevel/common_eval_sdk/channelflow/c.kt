package com.ralrevel.common_eval_sdk.channelflow

import com.ralrevel.common_eval_sdk.channels.ProducerCoroutine
import com.ralrevel.common_eval_sdk.coroutines.CoroutineScope
import com.ralrevel.common_eval_sdk.flow.FlowCollector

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
        val channel = com.ralrevel.common_eval_sdk.b0.m.a(capacity, onBufferOverflow)
        val coroutineContext = com.ralrevel.common_eval_sdk.yd.y.a(scope, context)
        val newCoroutine = ProducerCoroutine(coroutineContext, channel)
        newCoroutine.h0(3, newCoroutine, fn)
        com.ralrevel.common_eval_sdk.be.e.a(collector, newCoroutine, true)
    }
}
