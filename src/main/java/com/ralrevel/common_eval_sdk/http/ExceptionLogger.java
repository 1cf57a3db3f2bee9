/*
 * Coroutine exception handler for the shared main scope: every uncaught coroutine failure is sent
 * as a custom crash log tagged mainScope and then printed to standard error.
 */
package com.ralrevel.common_eval_sdk.http;

import com.umeng.umcrash.UMCrash;

import kotlinx.coroutines.CoroutineExceptionHandler;

public final class ExceptionLogger extends kotlin.coroutines.AbstractCoroutineContextElement implements CoroutineExceptionHandler {
    public ExceptionLogger() {
        // Registering under CoroutineExceptionHandler.Key is what lets the coroutine machinery
        // find this element in a context.
        super(CoroutineExceptionHandler.Key);
    }

    @Override
    public final void handleException(kotlin.coroutines.CoroutineContext context, Throwable exception) {
        UMCrash.generateCustomLog(exception, "mainScope");
        exception.printStackTrace();
    }
}
