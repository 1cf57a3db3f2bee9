/*
 * Finishes the continuous-shoot activity with a success result that carries the collected photo
 * paths.
 */
package com.ralrevel.common_eval_sdk.cameraactions;

import android.content.Intent;

import com.privetor.cameralib.pages.ContinuousShootPostCarActivity;

public final class ConfirmResultAction extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public final ContinuousShootPostCarActivity activity;

    public ConfirmResultAction(ContinuousShootPostCarActivity $receiver) {
        super(1);
        this.activity = $receiver;
    }

    @Override
    public final Object invoke(Object it) {
        // -1 is Activity.RESULT_OK; the whole resultPathList goes under the "result_value" key,
        // even when it is empty.
        this.activity.setResult(-1, new Intent().putStringArrayListExtra("result_value", this.activity.resultPathList));
        this.activity.finish();
        return kotlin.Unit.INSTANCE;
    }
}
