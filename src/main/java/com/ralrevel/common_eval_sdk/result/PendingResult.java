/*
 * Wraps a Future and chains work onto it. onCameraThread queues a task on the camera executor.
 * transform queues a blocking get plus a mapping on the worker executor. whenAvailable waits on a
 * worker thread and then posts the value to the main handler, so the callback always runs on the
 * main thread.
 */
package com.ralrevel.common_eval_sdk.result;

import com.ralrevel.common_eval_sdk.hardware.CameraThreads;

import java.util.concurrent.Callable;
import java.util.concurrent.Future;

import kotlin.jvm.functions.Function1;

/**
 * Stand-in for the camera library's pending result (Fotoapparat is not served): a value the camera
 * thread is still working out. transform maps it off the main thread; whenAvailable hands it to
 * the callback on the main thread (null when the work failed).
 */
public class PendingResult<T> {
    protected final Future<T> future;

    public PendingResult(Future<T> future) {
        this.future = future;
    }

    /** Runs the task on the camera thread, after the camera work queued before it. */
    public static <T> PendingResult<T> onCameraThread(Callable<T> task) {
        return new PendingResult<>(CameraThreads.cameraExecutor.submit(task));
    }

    /** Waits for the value; throws what the work threw. */
    public T await() throws Exception {
        return future.get();
    }

    public <R> PendingResult<R> transform(Function1<? super T, ? extends R> transformer) {
        // The worker thread blocks until the source finishes; a failure in the source surfaces
        // when the new result's get is called.
        return new PendingResult<>(CameraThreads.workerExecutor.submit(() -> transformer.invoke(future.get())));
    }

    public void whenAvailable(Function1<? super T, ?> callback) {
        CameraThreads.workerExecutor.execute(() -> {
            T value = null;
            try {
                value = future.get();
            } catch (Exception e) {
                // A failed or interrupted wait is only logged, so the callback still runs, with
                // null.
                e.printStackTrace();
            }
            T result = value;
            CameraThreads.mainHandler.post(() -> callback.invoke(result));
        });
    }
}
