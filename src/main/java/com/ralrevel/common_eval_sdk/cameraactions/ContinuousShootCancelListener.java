/*
 * Click handler that closes the continuous-shooting screen without handing back any photos, by
 * setting a canceled result and then finishing the activity.
 */
package com.ralrevel.common_eval_sdk.cameraactions;

import android.content.Intent;
import android.view.View;

import com.privetor.cameralib.pages.ContinuousShootActivity;

public final class ContinuousShootCancelListener extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public final ContinuousShootActivity $activity;

    public ContinuousShootCancelListener(ContinuousShootActivity continuousShootActivity) {
        super(1);
        this.$activity = continuousShootActivity;
    }

    @Override
    public final Object invoke(Object obj) {
        View view = (View) obj;
        // 0 is Activity.RESULT_CANCELED, and the Intent carries no extras. The result is set
        // before finish() so that the caller receives it.
        this.$activity.setResult(0, new Intent());
        this.$activity.finish();
        return kotlin.Unit.INSTANCE;
    }
}
