/*
 * Invokes the listener when the keyboard's search action fires and reports the event as handled.
 * Other actions return false so default handling continues.
 */
package com.ralrevel.common_eval_sdk.ui;

import android.view.KeyEvent;
import android.widget.TextView;
import kotlin.jvm.functions.Function0;


public final class EditorActionListener implements TextView.OnEditorActionListener {
    public final Function0 listener;

    public EditorActionListener(Function0 listener) {
        this.listener = listener;
    }

    @Override
    public final boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
        boolean handled;
        // 3 is the search IME action
        if (actionId == 3) {
            listener.invoke();
            handled = true;
        } else {
            handled = false;
        }
        return handled;
    }
}
