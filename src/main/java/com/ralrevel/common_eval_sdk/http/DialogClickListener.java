/*
 * Turns a Kotlin one-argument function into a dialog click listener that hands the clicked dialog
 * to that function; DialogBuilder uses it for positive buttons, and the button index is ignored.
 */
package com.ralrevel.common_eval_sdk.http;

import android.content.DialogInterface;

public final class DialogClickListener implements DialogInterface.OnClickListener {
    public final kotlin.jvm.functions.Function1 listener;

    public DialogClickListener(kotlin.jvm.functions.Function1 listener) {
        this.listener = listener;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        kotlin.jvm.functions.Function1 listener = this.listener;
        if (listener != null) {
            // Throws before the function runs if the framework supplies a null dialog.
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(dialog, "dialog");
            listener.invoke(dialog);
        }
    }
}
