/*
 * Click listener that asks the given CommonKeyBoard to show its keyboard.
 */
package com.ralrevel.common_eval_sdk.keyboard;

import android.view.View;

public final class MenuDismissListener implements View.OnClickListener {
    public final CommonKeyBoard controller;

    public MenuDismissListener(CommonKeyBoard controller) {
        this.controller = controller;
    }

    @Override
    public final void onClick(View v) {
        this.controller.showKeyboard();
    }
}
