package com.ralrevel.common_eval_sdk.camera3;

/**
 * Always reports the stored result, the saved path, through onSaved.
 */
public final class DeliverResultRunnable implements Runnable {
    public final MainThread.Callback callback;
    public final String result;


    public DeliverResultRunnable(MainThread.Callback callback, String result) {
        this.callback = callback;
        this.result = result;
    }

    @Override
    public final void run() {
        this.callback.onSaved(this.result);
    }
}
