/*
 * Runs run on the main thread through a Handler bound to the main Looper, either right away or
 * after delay ms.
 */
package com.ralrevel.common_eval_sdk.ui;

import android.os.Handler;
import android.os.Looper;

public abstract class DelayedTask {
    private Handler handler = new Handler(Looper.getMainLooper());
    private Runnable runnable;
    private long delay;

    public abstract void run();

    public DelayedTask() {
        setDelay(0);
        // One Runnable is kept per task so that stop removes exactly what start posted.
        runnable = DelayedTask.this::run;
    }

    public DelayedTask(long delay) {
        setDelay(delay);
        runnable = DelayedTask.this::run;
    }

    public void setDelay(long delay) {
        this.delay = delay;
    }

    public void start() {
        if (delay == 0) {
            handler.post(runnable);
        } else {
            handler.postDelayed(runnable, delay);
        }
    }

    public void stop() {
        handler.removeCallbacks(runnable);
    }
}
