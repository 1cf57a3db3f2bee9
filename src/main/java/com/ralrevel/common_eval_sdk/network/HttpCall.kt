package com.ralrevel.common_eval_sdk.network

/** A request whose answer is a [T]. */
interface HttpCall<T>
