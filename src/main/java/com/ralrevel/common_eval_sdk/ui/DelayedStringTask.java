/*
 * A DelayedTask that passes the text captured at construction to the callback once the delay
 * elapses.
 */
package com.ralrevel.common_eval_sdk.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;


public final class DelayedStringTask extends DelayedTask {
    public final Function1<String, Unit> callback;
    public final String text;

    public DelayedStringTask(Function1<? super String, Unit> callback, String text, long delay) {
        super(delay);
        this.callback = (Function1<String, Unit>) callback;
        this.text = text;
    }

    @Override
    public final void run() {
        callback.invoke(text);
    }
}
