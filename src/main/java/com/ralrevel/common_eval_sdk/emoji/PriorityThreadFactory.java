/*
 * Creates threads that all carry the given name and have priority 10, which is
 * Thread.MAX_PRIORITY, so the scheduler favours them over normal-priority threads.
 */
package com.ralrevel.common_eval_sdk.emoji;

import java.util.concurrent.ThreadFactory;

public final class PriorityThreadFactory implements ThreadFactory {
    public final String threadName;

    public PriorityThreadFactory(String str) {
        this.threadName = str;
    }

    @Override
    public final Thread newThread(Runnable runnable) {
        Thread thread = new Thread(runnable, this.threadName);
        thread.setPriority(10);
        return thread;
    }
}
