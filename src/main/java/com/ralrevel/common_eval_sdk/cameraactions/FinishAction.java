/*
 * Callback that ignores its argument and finishes the single-shot activity, returning Unit.
 */
package com.ralrevel.common_eval_sdk.cameraactions;

import com.privetor.cameralib.pages.SingleShootActivity;

public final class FinishAction extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public final SingleShootActivity activity;

    public FinishAction(SingleShootActivity $receiver) {
        super(1);
        this.activity = $receiver;
    }

    @Override
    public final Object invoke(Object it) {
        this.activity.finish();
        return kotlin.Unit.INSTANCE;
    }
}
