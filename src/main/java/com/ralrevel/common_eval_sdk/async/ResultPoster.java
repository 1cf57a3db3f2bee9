/*
 * Runnable that hands one stored result to one consumer. AsyncCallable posts it so that delivery
 * happens on the Handler's thread.
 */
package com.ralrevel.common_eval_sdk.async;

public final class ResultPoster implements Runnable {
    public final androidx.core.util.Consumer consumer;
    public final Object result;

    public ResultPoster(androidx.core.util.Consumer consumer, Object result) {
        this.consumer = consumer;
        this.result = result;
    }

    @Override
    public final void run() {
        consumer.accept(result);
    }
}
