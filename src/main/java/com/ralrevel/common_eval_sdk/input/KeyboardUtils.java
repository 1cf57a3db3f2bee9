/*
 * Hides the keyboard for a view by clearing its focus and asking InputMethodManager to hide input
 * for the view's window. A null view or a missing manager does nothing, hideKeyboard makes the
 * same call, and InputHelper inherits both.
 */
package com.ralrevel.common_eval_sdk.input;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

/** Hides the soft keyboard. */
public class KeyboardUtils {
    /** Hides the keyboard shown for [view]'s window (and takes the focus off [view]). */
    public static void hideSoftInput(View view) {
        if (view == null) return;
        view.clearFocus();
        InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    public static void hideKeyboard(View view) { hideSoftInput(view); }
}
