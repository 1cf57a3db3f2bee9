/*
 * Click handler that finishes the single-shot screen with RESULT_OK (-1) and returns the one
 * captured path, wrapped in a one-element list, under the "result_value" key.
 */
package com.ralrevel.common_eval_sdk.cameraactions;

import android.content.Intent;
import android.view.View;

import com.privetor.cameralib.pages.SingleShootActivity;

import java.util.ArrayList;

public final class SingleShootConfirmListener extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public final SingleShootActivity $activity;

    public SingleShootConfirmListener(SingleShootActivity singleShootActivity) {
        super(1);
        this.$activity = singleShootActivity;
    }

    @Override
    public final Object invoke(Object obj) {
        View view = (View) obj;
        for (String str : (ArrayList<String>) kotlin.collections.CollectionsKt.arrayListOf(new String[]{this.$activity.resultPath})) {
        }
        // The list is stored as a Serializable extra, since putExtra is given an ArrayList. The
        // result is set before finish() so that the caller receives it.
        this.$activity.setResult(-1, new Intent().putExtra("result_value", kotlin.collections.CollectionsKt.arrayListOf(new String[]{this.$activity.resultPath})));
        this.$activity.finish();
        return kotlin.Unit.INSTANCE;
    }
}
