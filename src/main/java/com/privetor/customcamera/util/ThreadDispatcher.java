/*
 * Queues tasks on one shared background thread, which runs them one after another.
 */
package com.privetor.customcamera.util;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Runs file work (saving, copying, deleting photos) off the main thread, one task at a time.
 */
public class ThreadDispatcher {
    /**
     * A single thread runs tasks in the order they were posted, so a save finishes before a later
     * copy or delete begins.
     */
    private static final ExecutorService executor = Executors.newSingleThreadExecutor();

    public static void post(Runnable task) {
        executor.execute(task);
    }
}
