/*
 * Keeps a process-wide list of Clearable callbacks, each wrapped in a PriorityEntry, and re-sorts
 * it by priority under a write lock on every registration.
 */
package com.ralrevel.common_eval_sdk.registry;

import java.util.ArrayList;
import java.util.Collections;
import java.util.concurrent.locks.ReentrantReadWriteLock;

public final class OrderedRegistry {

    public static final ReentrantReadWriteLock.WriteLock writeLock;

    /**
     * Shared static state; registerSorted changes it only while holding writeLock.
     */
    public static ArrayList entries = new ArrayList<>();

    public static final class PriorityEntry implements Comparable {

        public final Clearable callback;
        public final int priority;

        public PriorityEntry(Clearable clearable) {
            this.callback = clearable;
            // Every entry gets priority 1, so compareTo returns 0 for any pair.
            this.priority = 1;
        }

        @Override
        public final int compareTo(Object obj) {
            PriorityEntry priorityEntry = (PriorityEntry) obj;
            return this.priority - priorityEntry.priority;
        }
    }

    static {
        ReentrantReadWriteLock reentrantReadWriteLock = new ReentrantReadWriteLock();
        reentrantReadWriteLock.readLock();
        writeLock = reentrantReadWriteLock.writeLock();
    }

    public static void registerSorted(Clearable clearable, Listener listener) {
        try {
            writeLock.lock();
            entries.add(new PriorityEntry(clearable));
            // Collections.sort is stable, so with equal priorities the entries stay in
            // registration order.
            Collections.sort(entries);
        } finally {
            writeLock.unlock();
        }
    }
}
