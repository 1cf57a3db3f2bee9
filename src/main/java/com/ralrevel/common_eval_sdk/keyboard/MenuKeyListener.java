/*
 * Key listener that closes the custom keyboard on the back key. It consumes the event only on
 * release of back while the keyboard is visible.
 */
package com.ralrevel.common_eval_sdk.keyboard;

import android.view.KeyEvent;
import android.view.View;
import kotlin.jvm.internal.Intrinsics;


public final class MenuKeyListener implements View.OnKeyListener {
    public final CommonKeyBoard controller;

    @Override
    public final boolean onKey(View view, int keyCode, KeyEvent event) {
        boolean handled = true;
        // 4 is KEYCODE_BACK and 1 below is ACTION_UP, so only the release of back is considered.
        if (keyCode == 4) {
            Intrinsics.checkExpressionValueIsNotNull(event, "event");
            if (event.getAction() == 1) {
                CommonKeyBoard keyboard = controller;
                if (keyboard.getKeyboardVisible()) {
                    keyboard.hideKeyboard();
                    return handled;
                }
            }
        }

        // The down event of back, any other key, and back while the keyboard is hidden all pass on
        // to other handlers.
        return false;
    }

    public MenuKeyListener(CommonKeyBoard controller) {
        this.controller = controller;
    }
}
