package com.ralrevel.common_eval_sdk.callback;

/**
 * Callback for an asynchronous operation: onStart first, then onSuccess, onError or onCancel.
 */
public interface ResultCallback<Result> {

    void onStart();

    void onSuccess(Result result);

    void onError(Exception e);

    /** The user backed out; nothing by default. */
    default void onCancel() {
    }
}
