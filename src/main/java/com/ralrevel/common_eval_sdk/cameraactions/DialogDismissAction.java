package com.ralrevel.common_eval_sdk.cameraactions;

import androidx.appcompat.app.d;

/**
 * Click action that only closes the given dialog.
 */
public final class DialogDismissAction extends com.ralrevel.common_eval_sdk.pd.j implements com.ralrevel.common_eval_sdk.od.l {
    public final d dialog;

    public DialogDismissAction(d $receiver) {
        super(1);
        this.dialog = $receiver;
    }

    @Override
    public final Object invoke(Object view) {
        this.dialog.dismiss();
        return com.ralrevel.common_eval_sdk.ed.k.a;
    }
}
