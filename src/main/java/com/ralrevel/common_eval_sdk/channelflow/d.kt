/*
 * Adapts a ChannelFlow into the block that produce runs: each call hands the producer scope to the
 * flow's collectToFun, so the flow sends its values into that channel.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(kotlinx.coroutines.InternalCoroutinesApi::class)
package com.ralrevel.common_eval_sdk.channelflow

import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.flow.internal.ChannelFlow


class d<T>(val flow: ChannelFlow<T>) : suspend (ProducerScope<T>) -> Unit {
    override suspend fun invoke(scope: ProducerScope<T>) {
        flow.collectToFun.invoke(scope)
    }
}
