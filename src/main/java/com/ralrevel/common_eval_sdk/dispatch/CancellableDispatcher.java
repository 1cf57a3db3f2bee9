package com.ralrevel.common_eval_sdk.dispatch;

import com.ralrevel.common_eval_sdk.core.Delay;
import com.ralrevel.common_eval_sdk.core.MainCoroutineDispatcher;
import kotlin.jvm.internal.DefaultConstructorMarker;

public abstract class CancellableDispatcher extends MainCoroutineDispatcher implements Delay {
    public CancellableDispatcher() {
        super();
    }

    /**
     * The marker is ignored; it only keeps this overload distinct from the no-argument one.
     */
    public CancellableDispatcher(DefaultConstructorMarker marker) {
    }
}
