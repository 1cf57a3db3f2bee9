/*
 * Abstract job that keeps a public cancelled flag and a list of Cancelable handles.
 */
package com.ralrevel.common_eval_sdk.util2;

import java.util.concurrent.CopyOnWriteArrayList;

public abstract class CancellableJob {
    public boolean cancelled = false;
    public CopyOnWriteArrayList<Cancelable> cancelables = new CopyOnWriteArrayList<>();

    public abstract void start();

    public final void cancelAll() {
        // The copy-on-write list iterates a snapshot, so concurrent additions never throw here.
        for (Cancelable cancelable : cancelables) {
            cancelable.cancel();
        }
    }
}
