/*
 * Steps the activity's flash mode through three values, but only while the camera layout is
 * active, and always re-applies it.
 */
package com.ralrevel.common_eval_sdk.cameraactions;

import com.privetor.cameralib.pages.SingleShootActivity;

public final class FlashModeToggleAction extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public final SingleShootActivity activity;

    public FlashModeToggleAction(SingleShootActivity $receiver) {
        super(1);
        this.activity = $receiver;
    }

    @Override
    public final Object invoke(Object view) {
        if (SingleShootActivity.getCameraLayout(this.activity).isActive()) {
            // Cycles 0 → 1 → 2 → 0; for example mode 2 gives (2 + 1) % 3 = 0.
            this.activity.flashMode = (this.activity.flashMode + 1) % 3;
        }
        this.activity.applyFlashMode();
        return kotlin.Unit.INSTANCE;
    }
}
