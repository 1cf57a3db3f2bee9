/*
 * These are static handlers that take the activity and the follow-up as arguments, so shared
 * callback objects can call them. An answer that isSuccess rejects finishes the screen, and a null
 * callback on success does nothing. A failure leaves both the screen and the follow-up untouched.
 */
package com.ralrevel.common_eval_sdk.packages.list;

import com.ralrevel.common_eval_sdk.model.BaseModel;

import kotlin.jvm.functions.Function0;

/**
 * The judgeMessage answer of SDKNetListActivity.getTodoStatus for the shared callbacks
 * (DelegatingSuccessCallback, FailureHandler): the same steps as the screen's own lambdas.
 */
public final class SDKNetListActivity$getTodoStatus$1 {
    private SDKNetListActivity$getTodoStatus$1() {
    }

    /** A good answer runs the follow-up; any other answer closes the list. */
    public static void onJudgeMessageSuccess(SDKNetListActivity activity, Function0<?> callback, String json) {
        if (new BaseModel(json).isSuccess(activity)) {
            if (callback != null) callback.invoke();
        } else {
            activity.finish();
        }
    }

    /** A network failure is ignored; the follow-up never runs. */
    public static void onLoadError(int code, String message, Throwable cause) {
    }
}
