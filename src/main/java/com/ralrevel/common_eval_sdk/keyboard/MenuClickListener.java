/*
 * Click listener that hides the keyboard managed by the given CommonKeyBoard, and fails early with
 * NullPointerException if no controller was supplied.
 */
package com.ralrevel.common_eval_sdk.keyboard;

import android.view.View;

import java.util.Objects;

public final class MenuClickListener implements View.OnClickListener {
    public final CommonKeyBoard controller;

    public MenuClickListener(CommonKeyBoard controller) {
        this.controller = controller;
    }

    @Override
    public final void onClick(View view) {
        CommonKeyBoard keyboard = controller;

        Objects.requireNonNull(keyboard);
        keyboard.hideKeyboard();
    }
}
