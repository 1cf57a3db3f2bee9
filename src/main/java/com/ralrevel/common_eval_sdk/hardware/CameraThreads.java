/*
 * Process-wide threads for camera work. It holds a handler that posts to the main looper and two
 * single-thread executors, so tasks submitted to one executor run one at a time in submission
 * order.
 */
package com.ralrevel.common_eval_sdk.hardware;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class CameraThreads {

    public static final Handler mainHandler;
    public static final ExecutorService cameraExecutor;
    public static final ExecutorService workerExecutor;

    static {
        Executors.newSingleThreadExecutor();
        // All three are built once, on first access to the class.
        mainHandler = new Handler(Looper.getMainLooper());
        cameraExecutor = Executors.newSingleThreadExecutor();
        workerExecutor = Executors.newSingleThreadExecutor();
    }
}
