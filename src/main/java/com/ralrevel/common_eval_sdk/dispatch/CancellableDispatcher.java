/*
 * Abstract base joining a main-thread coroutine dispatcher with the Delay interface, so subclasses
 * supply both dispatching and timed resumption.
 */
package com.ralrevel.common_eval_sdk.dispatch;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlinx.coroutines.Delay;
import kotlinx.coroutines.MainCoroutineDispatcher;

public abstract class CancellableDispatcher extends MainCoroutineDispatcher implements Delay {
    public CancellableDispatcher() {
        super();
    }

    /**
     * Takes no action and ignores its marker argument; the superclass constructor still runs
     * implicitly.
     */
    public CancellableDispatcher(DefaultConstructorMarker marker) {
    }
}
