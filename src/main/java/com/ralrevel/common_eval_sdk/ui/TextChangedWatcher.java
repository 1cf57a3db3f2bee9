/*
 * Forwards the full text to a Kotlin callback as a String after each edit. The before and during
 * hooks do nothing.
 */
package com.ralrevel.common_eval_sdk.ui;

import android.text.Editable;
import android.text.TextWatcher;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;


public final class TextChangedWatcher implements TextWatcher {
    public final Function1<String, Unit> listener;

    public TextChangedWatcher(Function1<? super String, Unit> listener) {
        this.listener = (Function1<String, Unit>) listener;
    }

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public final void afterTextChanged(Editable editable) {
        // String.valueOf turns a null Editable into "null" rather than throwing.
        listener.invoke(String.valueOf(editable));
    }
}
