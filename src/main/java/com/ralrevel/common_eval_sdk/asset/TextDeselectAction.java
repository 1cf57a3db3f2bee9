/*
 * No-argument callback that clears the captured TextView's selected state and restores the default
 * typeface. It undoes the highlight the filter header click applies, and it runs as that popup's
 * dismiss action.
 */
package com.ralrevel.common_eval_sdk.asset;

import android.graphics.Typeface;
import android.widget.TextView;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;


public final class TextDeselectAction extends Lambda implements Function0 {
    public final TextView $textView;

    public TextDeselectAction(TextView textView) {
        super(0);
        this.$textView = textView;
    }

    @Override
    public final Object invoke() {
        this.$textView.setSelected(false);
        this.$textView.setTypeface(Typeface.DEFAULT);
        return Unit.INSTANCE;
    }
}
