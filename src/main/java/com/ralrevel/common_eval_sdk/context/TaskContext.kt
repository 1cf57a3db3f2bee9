package com.ralrevel.common_eval_sdk.context

/** Where a stream's work runs. */
interface TaskContext
