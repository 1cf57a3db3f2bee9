package com.ralrevel.common_eval_sdk.flow

/** A stream of values. */
interface DataFlow<T>

/** A stream whose values all its collectors share. */
interface SharedDataFlow<T> : DataFlow<T>
