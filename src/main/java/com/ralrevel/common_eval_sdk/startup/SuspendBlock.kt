/*
 * Lets subclasses write a plain suspend run and still be passed where a function taking a scope
 * and a continuation is expected.
 */
package com.ralrevel.common_eval_sdk.startup

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * A coroutine body that Java code can hand to launch(scope, context, block): it is the
 * (CoroutineScope, Continuation) -> Any? function a suspend lambda compiles to, running [run].
 */
abstract class SuspendBlock : (CoroutineScope, Continuation<Unit>) -> Any? {
    abstract suspend fun run(scope: CoroutineScope)

    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: CoroutineScope, continuation: Continuation<Unit>): Any? =
        (suspend { run(scope) } as (Continuation<Unit>) -> Any?).invoke(continuation)
}
