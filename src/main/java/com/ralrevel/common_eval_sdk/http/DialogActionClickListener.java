/*
 * Adapts a Kotlin one-argument function into an Android dialog click listener: on click it passes
 * the clicked dialog to the function and ignores which button was pressed.
 */
package com.ralrevel.common_eval_sdk.http;

import android.content.DialogInterface;

public final class DialogActionClickListener implements DialogInterface.OnClickListener {
    public final kotlin.jvm.functions.Function1 listener;

    public DialogActionClickListener(kotlin.jvm.functions.Function1 listener) {
        this.listener = listener;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        kotlin.jvm.functions.Function1 listener = this.listener;
        // With a null function the click does nothing here beyond the dialog's own default button
        // handling.
        if (listener != null) {
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(dialog, "dialog");
            listener.invoke(dialog);
        }
    }
}
