/*
 * Click handler that discards the current single-shot result by calling the activity's
 * resetCapture. It ignores the clicked view and returns Unit.
 */
package com.ralrevel.common_eval_sdk.cameraactions;

import android.view.View;

import com.privetor.cameralib.pages.SingleShootActivity;

public final class SingleShootResetListener extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public final SingleShootActivity $activity;

    public SingleShootResetListener(SingleShootActivity singleShootActivity) {
        super(1);
        this.$activity = singleShootActivity;
    }

    @Override
    public final Object invoke(Object obj) {
        View view = (View) obj;
        this.$activity.resetCapture();
        return kotlin.Unit.INSTANCE;
    }
}
