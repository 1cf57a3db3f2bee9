/*
 * Adapts one optional callback to Android's TextWatcher: only the after-change event is forwarded,
 * with the edited Editable, while the before-change and on-change events do nothing.
 */
package com.ralrevel.common_eval_sdk.http;

import android.text.Editable;
import android.text.TextWatcher;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;


public final class CallbackTextWatcher implements TextWatcher {
    /**
     * If this stays null, the watcher remains attached but ignores every edit.
     */
    public Function1<? super Editable, Unit> callback;

    @Override
    public final void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }

    @Override
    public final void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }

    @Override
    public final void afterTextChanged(Editable editable) {
        Function1<? super Editable, Unit> function1 = this.callback;
        if (function1 != null) {
            function1.invoke(editable);
        }
    }
}
