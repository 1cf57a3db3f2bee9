/*
 * Writes each number a flow emits into a TextView as a countdown label, logging it when logging is
 * enabled.
 */
package com.ralrevel.common_eval_sdk.login;

import android.util.Log;
import android.widget.TextView;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;

public final class CountdownCollector implements FlowCollector {
    public final TextView textView;

    public CountdownCollector(TextView tv) {
        this.textView = tv;
    }

    public Object emit(Object value, Continuation cont) {
        // A non-Number value throws ClassCastException; for example, 42 becomes the text "42"
        // followed by the fixed suffix.
        int it = ((Number)value).intValue();
        this.textView.setText(it + "秒后再试");
        String message = String.valueOf(it);
        // Logging happens only while the com.ralrevel.common_eval_sdk.log.LogConfig.enabled flag is set.
        if (com.ralrevel.common_eval_sdk.log.LogConfig.enabled) {
            Log.d("", message);
        }

        // Unit is returned directly, so collection never suspends here.
        return Unit.INSTANCE;
    }
}
