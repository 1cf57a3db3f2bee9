/*
 * Runnable that calls a Callable on the thread that runs it. It then posts the outcome through a
 * Handler, wrapped in a ResultPoster, so the consumer runs on that Handler's thread.
 */
package com.ralrevel.common_eval_sdk.async;

import android.os.Handler;

import java.util.concurrent.Callable;

public final class AsyncCallable<T> implements Runnable {

    public Callable<T> task;

    public androidx.core.util.Consumer<T> consumer;

    public Handler handler;

    public AsyncCallable(Handler handler, Callable<T> task, androidx.core.util.Consumer<T> consumer) {
        this.task = task;
        this.consumer = consumer;
        this.handler = handler;
    }

    @Override
    public final void run() {
        // Starts as null so the post below still happens when call() throws.
        Object result = null;

        try {
            result = task.call();
        } catch (Exception exception) {
            // a failed task hands null to the consumer
        }

        // Posting happens after every run, whether the task succeeded or failed, so the consumer
        // is always called exactly once.
        handler.post(new ResultPoster(consumer, result));
    }
}
