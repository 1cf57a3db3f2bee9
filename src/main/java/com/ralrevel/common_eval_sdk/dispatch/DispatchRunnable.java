/*
 * Runnable that, when run, resumes a suspended coroutine with Unit. It passes a handler context as
 * the dispatcher of the resume, so the coroutine continues on the running thread.
 */
package com.ralrevel.common_eval_sdk.dispatch;

import kotlinx.coroutines.CancellableContinuation;
import kotlinx.coroutines.android.HandlerContext;


public final class DispatchRunnable implements Runnable {
    public final CancellableContinuation dispatcher;
    public final HandlerContext continuation;

    @Override
    public final void run() {
        // The field named dispatcher holds the continuation, and the field named continuation
        // holds the HandlerContext passed as the dispatcher argument.
        this.dispatcher.resumeUndispatched(this.continuation, kotlin.Unit.INSTANCE);
    }

    public DispatchRunnable(CancellableContinuation dispatcher, HandlerContext continuation) {
        this.dispatcher = dispatcher;
        this.continuation = continuation;
    }
}
