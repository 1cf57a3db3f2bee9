/*
 * Adapts a no-argument Kotlin function to Runnable so it can be posted to a handler or executor;
 * the function's return value is dropped.
 */
package com.ralrevel.common_eval_sdk.hardware;

import kotlin.jvm.functions.Function0;


public final class InvokeRunnable implements Runnable {
    public final Function0 action;

    @Override
    public final void run() {
        this.action.invoke();
    }

    public InvokeRunnable(Function0 action) {
        this.action = action;
    }
}
