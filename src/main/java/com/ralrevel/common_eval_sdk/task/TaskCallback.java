/*
 * Forwards each of the four ResultCallback events, unchanged, to the wrapped callback, so a picker
 * and the task that started it share one outcome path.
 */
package com.ralrevel.common_eval_sdk.task;

import com.ralrevel.common_eval_sdk.callback.ResultCallback;

/** Passes a picker's outcome on to the callback of the task that started it. */
public final class TaskCallback implements ResultCallback {
    /**
     * Must not be null, since every event calls it directly.
     */
    public final ResultCallback wrappedCallback;

    public TaskCallback(ResultCallback wrappedCallback) {
        this.wrappedCallback = wrappedCallback;
    }

    @Override public void onStart() { wrappedCallback.onStart(); }
    @Override public void onSuccess(Object result) { wrappedCallback.onSuccess(result); }
    @Override public void onError(Exception e) { wrappedCallback.onError(e); }
    @Override public void onCancel() { wrappedCallback.onCancel(); }
}
