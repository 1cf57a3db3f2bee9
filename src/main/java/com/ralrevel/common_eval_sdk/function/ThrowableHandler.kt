/*
 * One method maps an error to the value passed on; both may be null.
 */
package com.ralrevel.common_eval_sdk.function

/** Gets an error before it is passed on, and returns what is passed on. */
interface ThrowableHandler {
    fun handleThrowable(throwable: Any?): Any?
}
