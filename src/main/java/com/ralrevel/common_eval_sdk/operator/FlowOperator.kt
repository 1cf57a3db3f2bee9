package com.ralrevel.common_eval_sdk.operator

import com.ralrevel.common_eval_sdk.context.TaskContext
import com.ralrevel.common_eval_sdk.flow.DataFlow
import com.ralrevel.common_eval_sdk.flow.SharedDataFlow
import kotlinx.coroutines.channels.BufferOverflow

/** A shared stream run in its own [context] with its own buffer of [capacity]. */
class FlowOperator<T>(
    val source: SharedDataFlow<T>,
    val context: TaskContext,
    val capacity: Int,
    val onBufferOverflow: BufferOverflow
) : DataFlow<T>
