/*
 * Click handler for a dialog's close icon: it dismisses the dialog when one is given, then always
 * runs the stored callback, so the callback runs only after dismissal.
 */
package com.ralrevel.common_eval_sdk.permission;

import android.app.Dialog;
import android.view.View;
import kotlin.jvm.functions.Function0;


public final class CloseClickListener implements View.OnClickListener {
    public final Dialog dialog;
    public final Function0 callback;

    public CloseClickListener(Dialog dialog, Function0 callback) {
        this.dialog = dialog;
        this.callback = callback;
    }

    @Override
    public final void onClick(View it) {
        if (dialog != null) {
            dialog.dismiss();
        }
        callback.invoke();
    }
}
