package com.ralrevel.common_eval_sdk.http;

import android.content.DialogInterface;

/**
 * Forwards a dialog button click to the optional listener; the which argument is not passed on.
 */
public final class DialogClickListener implements DialogInterface.OnClickListener {
    public final com.ralrevel.common_eval_sdk.od.l listener;

    public DialogClickListener(com.ralrevel.common_eval_sdk.od.l listener) {
        this.listener = listener;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        com.ralrevel.common_eval_sdk.od.l listener = this.listener;
        // With a null listener the click is ignored, and the dialog's own default handling still
        // applies.
        if (listener != null) {
            com.ralrevel.common_eval_sdk.e3.c.m(dialog, "dialog");
            listener.invoke(dialog);
        }
    }
}
