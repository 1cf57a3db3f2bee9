/*
 * Callback that ignores its argument, forwards to the continuous-shoot activity's onBackPressed
 * and returns Unit, so any back handling lives in the activity.
 */
package com.ralrevel.common_eval_sdk.cameraactions;

import com.privetor.cameralib.pages.ContinuousShootPostCarActivity;

public final class BackPressAction extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public final ContinuousShootPostCarActivity activity;

    public BackPressAction(ContinuousShootPostCarActivity $receiver) {
        super(1);
        this.activity = $receiver;
    }

    @Override
    public final Object invoke(Object it) {
        this.activity.onBackPressed();
        return kotlin.Unit.INSTANCE;
    }
}
