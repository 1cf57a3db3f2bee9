/*
 * Turns a file picker's activity result into exactly one call on a ResultCallback. A cancelled
 * result calls onCancel, an intent carrying extras calls onSuccess, and anything else calls
 * onError.
 */
package com.ralrevel.common_eval_sdk.picker2;

import android.content.Intent;
import android.os.Bundle;

import com.ralrevel.common_eval_sdk.callback.ResultCallback;
import com.ralrevel.common_eval_sdk.history.HistoryStore;

import java.util.ArrayList;

public final class FileResultHandler extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function3 {
    public final ResultCallback callback;
    public final FileTask task;

    @Override
    public final Object invoke(Object requestCode, Object resultCode, Object data) {
        ((Number) requestCode).intValue();
        int code = ((Number) resultCode).intValue();
        Intent intent = (Intent) data;
        ResultCallback resultCallback = callback;
        // 0 is Activity.RESULT_CANCELED; any other code, not only RESULT_OK, counts as a return
        // with data.
        if (code == 0) {
            resultCallback.onCancel();
        } else if (intent != null && intent.getExtras() != null) {
            Bundle extras = intent.getExtras();
            ArrayList<String> paths;
            if (extras != null) {
                paths = extras.getStringArrayList("result_value");
            } else {
                paths = null;
            }
            HistoryStore result = new HistoryStore();
            // A missing or empty path list still reports success, leaving items at HistoryStore's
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

    public FileResultHandler(FileTask fileTask, ResultCallback resultCallback) {
        // 3 is the arity passed to Lambda, matching the three invoke arguments.
        super(3);
        this.task = fileTask;
        this.callback = resultCallback;
    }
}
