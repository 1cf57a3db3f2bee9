/*
 * Callback that ignores its view argument and dismisses the held dialog, returning Unit.
 */
package com.ralrevel.common_eval_sdk.cameraactions;

import androidx.appcompat.app.AlertDialog;

public final class DialogDismissAction extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public final AlertDialog dialog;

    public DialogDismissAction(AlertDialog $receiver) {
        super(1);
        this.dialog = $receiver;
    }

    @Override
    public final Object invoke(Object view) {
        this.dialog.dismiss();
        return kotlin.Unit.INSTANCE;
    }
}
