package com.ralrevel.common_eval_sdk.camera3;

/**
 * Reports a failed save; it carries no result.
 */
public final class CompletionRunnable implements Runnable {
    public final MainThread.Callback callback;


    public CompletionRunnable(MainThread.Callback callback) {
        this.callback = callback;
    }

    @Override
    public final void run() {
        this.callback.onSaveFailed();
    }
}
