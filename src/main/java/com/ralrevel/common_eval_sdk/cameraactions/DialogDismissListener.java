package com.ralrevel.common_eval_sdk.cameraactions;

import android.view.View;

/**
 * Click action that dismisses the dialog it was created with.
 */
public final class DialogDismissListener extends com.ralrevel.common_eval_sdk.pd.j implements com.ralrevel.common_eval_sdk.od.l {
    public final androidx.appcompat.app.d $dialog;

    public DialogDismissListener(androidx.appcompat.app.d dialog) {
        super(1);
        this.$dialog = dialog;
    }

    @Override
    public final Object invoke(Object obj) {
        View view = (View) obj;
        this.$dialog.dismiss();
        return com.ralrevel.common_eval_sdk.ed.k.a;
    }
}
