package com.ralrevel.common_eval_sdk.rx;

import rx.functions.Action1;

/** Handlers for the end of a stream. */
public final class RxConsumers {
    /** For streams whose failure needs no action (the user just stays on the screen). */
    public static final Action1<Throwable> ignoreError = e -> { };
}
