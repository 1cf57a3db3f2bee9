/*
 * Attaches lifecycle-aware success and failure callbacks to an ApiClient request builder, and
 * holds the gate that forwards a result only while a Lifecycle is not destroyed. FailWithLife and
 * SuccessWithLife store a wrapper built from the lifecycle and the callback in the builder. Each
 * returns that same builder so calls can be chained. dispatchSuccess and dispatchFailure are
 * public entry points to the private gating helpers.
 */
package com.ralrevel.common_eval_sdk.packages;

import androidx.lifecycle.Lifecycle;

import com.privetor.retrofit.interfaces.Failure;
import com.privetor.retrofit.interfaces.Success;
import com.ralrevel.common_eval_sdk.callback3.BaseInfoRejectFailureCallback;
import com.ralrevel.common_eval_sdk.callback3.KeyboardInsetsListener;
import com.ralrevel.common_eval_sdk.coroutine.ApiClient;
import kotlin.jvm.internal.Intrinsics;

public final class ConfigHelperKt {
    /**
     * Public string keys; nothing in this file reads them.
     */
    public static final String DATA_BRANDS = "data_brands";
    public static final String DATA_CITYS = "data_citys";
    public static final String DATA_CV_BRANDS = "data_cv_brands";
    public static final String DATA_VER_KEY = "data_ver";

    public static final ApiClient.RequestBuilder FailWithLife(ApiClient.RequestBuilder failWithLife, Lifecycle lifecycle, Failure failCallback) {
        Intrinsics.checkNotNullParameter(failWithLife, "<this>");
        Intrinsics.checkNotNullParameter(lifecycle, "lifecycle");
        Intrinsics.checkNotNullParameter(failCallback, "failCallback");
        // Replaces any failure callback already on the builder, so only the last one attached is
        // kept; the wrapper receives the lifecycle, the callback and the value 0.
        failWithLife.failureCallback = new BaseInfoRejectFailureCallback(lifecycle, failCallback, 0);
        return failWithLife;
    }

    private static final void failWithLifeLambda(Lifecycle lifecycle, Failure failCallback, int code, String message, Throwable throwable) {
        Intrinsics.checkNotNullParameter(lifecycle, "$lifecycle");
        Intrinsics.checkNotNullParameter(failCallback, "$failCallback");
        // Any state other than DESTROYED passes, including INITIALIZED and CREATED, so a callback
        // can run before the owner has started; once the owner is destroyed, the result is dropped
        // silently.
        if (lifecycle.getCurrentState() != Lifecycle.State.DESTROYED) {
            failCallback.onFailure(code, message, throwable);
        }
    }

    public static final ApiClient.RequestBuilder SuccessWithLife(ApiClient.RequestBuilder successWithLife, Lifecycle lifecycle, Success successCallback) {
        Intrinsics.checkNotNullParameter(successWithLife, "<this>");
        Intrinsics.checkNotNullParameter(lifecycle, "lifecycle");
        Intrinsics.checkNotNullParameter(successCallback, "successCallback");
        // Follows the same rule as the failure setter: a second call overwrites the first success
        // callback.
        successWithLife.successCallback = new KeyboardInsetsListener(lifecycle, successCallback, 0);
        return successWithLife;
    }

    private static final void successWithLifeLambda(Lifecycle lifecycle, Success successCallback, String result) {
        Intrinsics.checkNotNullParameter(lifecycle, "$lifecycle");
        Intrinsics.checkNotNullParameter(successCallback, "$successCallback");
        if (lifecycle.getCurrentState() != Lifecycle.State.DESTROYED) {
            successCallback.onSuccess(result);
        }
    }

    public static void dispatchSuccess(Lifecycle lifecycle, Success success, String result) {
        successWithLifeLambda(lifecycle, success, result);
    }

    public static void dispatchFailure(Lifecycle lifecycle, Failure failure, int code, String message, Throwable throwable) {
        failWithLifeLambda(lifecycle, failure, code, message, throwable);
    }
}
