/*
 * Picker step that reports its outcome only through the callback passed to execute.
 */
package com.ralrevel.common_eval_sdk.picker2;

import com.ralrevel.common_eval_sdk.callback.ResultCallback;

public interface Task<Params, Result> {
    void execute(ResultCallback modCallback);
}
