/*
 * Click handler that dismisses the held AlertDialog whenever it is invoked. The clicked view is
 * cast but not otherwise used.
 */
package com.ralrevel.common_eval_sdk.cameraactions;

import android.view.View;

public final class DialogDismissListener extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public final androidx.appcompat.app.AlertDialog $dialog;

    public DialogDismissListener(androidx.appcompat.app.AlertDialog dialog) {
        super(1);
        this.$dialog = dialog;
    }

    @Override
    public final Object invoke(Object obj) {
        View view = (View) obj;
        this.$dialog.dismiss();
        return kotlin.Unit.INSTANCE;
    }
}
