/*
 * Dismisses the dialog, returns a cancelled result with an empty Intent and finishes the
 * continuous-shoot activity.
 */
package com.ralrevel.common_eval_sdk.cameraactions;

import android.content.Intent;

import androidx.appcompat.app.AlertDialog;

import com.privetor.cameralib.pages.ContinuousShootPostCarActivity;

public final class CancelAction extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public final ContinuousShootPostCarActivity activity;
    public final AlertDialog dialog;

    public CancelAction(ContinuousShootPostCarActivity $receiver, AlertDialog receiver$0) {
        super(1);
        this.activity = $receiver;
        this.dialog = receiver$0;
    }

    @Override
    public final Object invoke(Object it) {
        this.dialog.dismiss();
        // 0 is Activity.RESULT_CANCELED; it has to be set before finish for the caller to receive
        // it.
        this.activity.setResult(0, new Intent());
        this.activity.finish();
        return kotlin.Unit.INSTANCE;
    }
}
