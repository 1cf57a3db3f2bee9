/*
 * Adapts a ChannelFlowOperator into a suspend function of a collector, so that invoking it runs
 * the operator's flowCollect against the collector it is given.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE", "EXPOSED_PROPERTY_TYPE")
@file:OptIn(kotlinx.coroutines.InternalCoroutinesApi::class)
package com.ralrevel.common_eval_sdk.channelflow

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.internal.ChannelFlowOperator


class f<T>(val operator: ChannelFlowOperator<T, T>) : suspend (FlowCollector<T>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<T>) {
        operator.flowCollect(collector)
    }
}
