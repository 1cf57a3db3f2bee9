/*
 * Takes a picture through the single-shot activity's camera layout, converts it to a bitmap with
 * the supplied function, and hands the result to SaveResultCallback, which reads this action's
 * activity field.
 */
package com.ralrevel.common_eval_sdk.cameraactions;

import com.privetor.cameralib.pages.SingleShootActivity;

public final class CaptureAction extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public final SingleShootActivity activity;
    public final kotlin.jvm.functions.Function1 callback;

    public CaptureAction(SingleShootActivity $receiver, kotlin.jvm.functions.Function1 function1) {
        super(1);
        this.activity = $receiver;
        this.callback = function1;
    }

    @Override
    public final Object invoke(Object view) {
        // The stored callback goes to toBitmap; saving happens later, when the result becomes
        // available.
        SingleShootActivity.getCameraLayout(this.activity).fotoapparat.takePicture().toBitmap(this.callback).whenAvailable(new SaveResultCallback(this));
        return kotlin.Unit.INSTANCE;
    }
}
