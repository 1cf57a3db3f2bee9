/*
 * Click handler that ends continuous shooting and returns every saved photo path in the activity's
 * resultPathList to the caller.
 */
package com.ralrevel.common_eval_sdk.cameraactions;

import android.content.Intent;
import android.view.View;

import com.privetor.cameralib.pages.ContinuousShootActivity;

public final class ContinuousShootConfirmListener extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public final ContinuousShootActivity $activity;

    public ContinuousShootConfirmListener(ContinuousShootActivity continuousShootActivity) {
        super(1);
        this.$activity = continuousShootActivity;
    }

    @Override
    public final Object invoke(Object obj) {
        View view = (View) obj;
        // -1 is Activity.RESULT_OK, and the whole path list goes under the "result_value" key. The
        // result is set before finish() so that it reaches the caller.
        this.$activity.setResult(-1, new Intent().putStringArrayListExtra("result_value", this.$activity.resultPathList));
        this.$activity.finish();
        return kotlin.Unit.INSTANCE;
    }
}
