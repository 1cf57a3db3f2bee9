package com.ralrevel.common_eval_sdk.cameraactions;

import androidx.appcompat.app.d;

/**
 * Click action that only closes the given dialog.
 */
public final class DialogDismissAction extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public final d dialog;

    public DialogDismissAction(d $receiver) {
        super(1);
        this.dialog = $receiver;
    }

    @Override
    public final Object invoke(Object view) {
        this.dialog.dismiss();
        return kotlin.Unit.INSTANCE;
    }
}
