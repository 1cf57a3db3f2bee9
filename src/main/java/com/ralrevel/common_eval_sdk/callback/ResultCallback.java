package com.ralrevel.common_eval_sdk.callback;

/**
 * Callback for an asynchronous operation: onStart first, then onSuccess or onError.
 */
public interface ResultCallback<Result> {

    void onStart();

    void onSuccess(Result result);

    void onError(Exception e);
}
