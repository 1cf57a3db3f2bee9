/*
 * Turns the image picker's activity result into exactly one call on a ResultCallback. Result code
 * 0 calls onCancel, a non-null intent calls onSuccess with the selected paths, and a null intent
 * calls onError.
 */
package com.ralrevel.common_eval_sdk.picker2;

import android.content.Intent;

import com.ralrevel.common_eval_sdk.callback.ResultCallback;
import com.ralrevel.common_eval_sdk.history.HistoryRecord;

import java.util.ArrayList;
import java.util.Collection;

public final class MatisseResultHandler extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function3 {
    public final ResultCallback callback;
    public final MatisseTask task;

    @Override
    public final Object invoke(Object requestCode, Object resultCode, Object data) {
        ((Number) requestCode).intValue();
        int code = ((Number) resultCode).intValue();
        Intent intent = (Intent) data;
        ResultCallback resultCallback = callback;
        // Any non-zero code with an intent is treated as a selection, even when the intent carries
        // no extras.
        if (code == 0) {
            resultCallback.onCancel();
        } else if (intent != null) {
            ArrayList<String> paths = intent.getStringArrayListExtra("extra_result_selection_path");
            // The selected uris are read but not stored in the result.
            Collection uris = intent.getParcelableArrayListExtra("extra_result_selection");
            HistoryRecord result = new HistoryRecord();
            // A missing or empty path list still reports success, leaving items at HistoryRecord's
            // default.
            if (paths != null && !paths.isEmpty()) {
                result.items = paths;
            }
            resultCallback.onSuccess(result);
        } else {
            resultCallback.onError(new IllegalArgumentException("No Data"));
        }
        // Function3 must return a value, so Unit stands for no result.
        return kotlin.Unit.INSTANCE;
    }

    public MatisseResultHandler(MatisseTask matisseTask, ResultCallback resultCallback) {
        super(3);
        this.task = matisseTask;
        this.callback = resultCallback;
    }
}
