/*
 * Debounces text input. Each invoke stops the task held in the shared ObjectRef and schedules a
 * new DelayedStringTask, so only the last text in a burst reaches the callback.
 */
package com.ralrevel.common_eval_sdk.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Ref.ObjectRef;


public final class DebouncedTextHandler extends Lambda<Unit> implements Function1<String, Unit> {
    public final ObjectRef<DelayedTask> state;
    public final Function1<String, Unit> callback;

    public DebouncedTextHandler(ObjectRef<DelayedTask> state, Function1<? super String, Unit> callback) {
        super(1);
        this.state = state;
        this.callback = (Function1<String, Unit>) callback;
    }

    // Cancels the pending task and schedules the callback again after 200 ms
    @Override
    public final Unit invoke(String text) {
        DelayedTask previous = state.element;
        if (previous != null) {
            previous.stop();
        }
        // Example: text arriving at 0 ms and 150 ms stops the first task, and the callback runs
        // once, near 350 ms.
        state.element = new DelayedStringTask(callback, text, 200L);
        DelayedTask next = state.element;
        if (next != null) {
            next.start();
        }
        return Unit.INSTANCE;
    }
}
