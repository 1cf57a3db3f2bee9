package com.ralrevel.common_eval_sdk.http;

import android.content.DialogInterface;

/**
 * Same forwarding as DialogClickListener, used for the cancel action.
 */
public final class DialogActionClickListener implements DialogInterface.OnClickListener {
    public final com.ralrevel.common_eval_sdk.od.l listener;

    public DialogActionClickListener(com.ralrevel.common_eval_sdk.od.l listener) {
        this.listener = listener;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        com.ralrevel.common_eval_sdk.od.l listener = this.listener;
        // With a null listener only the dialog's default button behaviour takes place.
        if (listener != null) {
            com.ralrevel.common_eval_sdk.e3.c.m(dialog, "dialog");
            listener.invoke(dialog);
        }
    }
}
