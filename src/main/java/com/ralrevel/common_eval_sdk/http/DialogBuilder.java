/*
 * Wraps an AppCompat AlertDialog.Builder to attach buttons. The negative button has a fixed label
 * and no action, and the positive button calls a Kotlin function with the dialog. It also holds a
 * boolean flag, true by default, that is read and written through the showNow accessors.
 */
package com.ralrevel.common_eval_sdk.http;

import android.content.DialogInterface;

import java.util.Objects;

public final class DialogBuilder {
    public final androidx.appcompat.app.AlertDialog.Builder builder;
    public boolean cancelable;

    public DialogBuilder(androidx.appcompat.app.AlertDialog.Builder realBuilder) {
        this.builder = realBuilder;
        this.cancelable = true;
    }

    /** Whether the alert is shown as soon as it is built (the flag above). */
    public boolean getShowNow() { return cancelable; }
    public void setShowNow(boolean showNow) { cancelable = showNow; }

    /**
     * Delegates straight to setCancelButton, so both names behave the same.
     */
    public static void addCancelButton(DialogBuilder dialogBuilder) {
        setCancelButton(dialogBuilder);
    }

    public static void setCancelButton(DialogBuilder dialogBuilder) {
        Objects.requireNonNull(dialogBuilder);
        // Passing a null function makes the listener a no-op, so pressing this button only runs
        // the dialog's default handling.
        dialogBuilder.builder.setNegativeButton("\u53d6\u6d88", new DialogActionClickListener(null));
    }

    public final void setButton(CharSequence text, kotlin.jvm.functions.Function1<? super DialogInterface, kotlin.Unit> listener) {
        this.builder.setPositiveButton(text, new DialogClickListener(listener));
    }
}
