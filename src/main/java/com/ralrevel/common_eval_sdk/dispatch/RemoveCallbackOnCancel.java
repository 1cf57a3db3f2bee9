/*
 * Cancellation handler for a coroutine waiting on an Android Handler. When it is invoked with the
 * cancellation cause, it removes the pending runnable from that handler's queue, so the runnable
 * cannot run after the coroutine is cancelled.
 */
package com.ralrevel.common_eval_sdk.dispatch;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlinx.coroutines.android.HandlerContext;


public final class RemoveCallbackOnCancel extends Lambda implements Function1 {
    public final HandlerContext target;
    public final Runnable callback;

    @Override
    public final Object invoke(Object cause) {
        // The generic Function1 entry point casts the cause and returns Unit, as the interface
        // requires.
        this.invoke((Throwable)cause);
        return Unit.INSTANCE;
    }

    public final void invoke(Throwable cause) {
        this.target.handler.removeCallbacks(callback);
    }

    public RemoveCallbackOnCancel(HandlerContext target, Runnable callback) {
        // Arity 1 records that this lambda takes a single parameter.
        super(1);
        this.target = target;
        this.callback = callback;
    }
}
