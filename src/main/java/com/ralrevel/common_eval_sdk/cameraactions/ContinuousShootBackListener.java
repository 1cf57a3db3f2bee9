/*
 * Click handler, written as a one-argument Kotlin function, that passes a view click to the held
 * continuous-shooting activity's back-press handling and returns Unit.
 */
package com.ralrevel.common_eval_sdk.cameraactions;

import android.view.View;

import com.privetor.cameralib.pages.ContinuousShootActivity;

public final class ContinuousShootBackListener extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public final ContinuousShootActivity $activity;

    public ContinuousShootBackListener(ContinuousShootActivity continuousShootActivity) {
        // The 1 given to Lambda is the function's arity, which matches the single view argument
        // that invoke takes.
        super(1);
        this.$activity = continuousShootActivity;
    }

    @Override
    public final Object invoke(Object obj) {
        View view = (View) obj;
        this.$activity.onBackPressed();
        return kotlin.Unit.INSTANCE;
    }
}
