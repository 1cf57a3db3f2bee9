package com.ralrevel.common_eval_sdk.callback3;


import androidx.lifecycle.Lifecycle;

import com.privetor.retrofit.interfaces.Failure;
import com.ralrevel.common_eval_sdk.packages.ConfigHelperKt;

/**
 * Lifecycle-guarded failure callback (ConfigHelperKt.FailWithLife): target is the Lifecycle,
 * callback the Failure it forwards to. The base-info and reject screens pass their own lambdas.
 */
public final class BaseInfoRejectFailureCallback implements Failure {
    public final Object callback;
    public final int kind;
    public final Object target;

    public BaseInfoRejectFailureCallback(Object obj, Object obj2, int kind) {
        this.kind = kind;
        this.target = obj;
        this.callback = obj2;
    }

    @Override
    public final void onFailure(int code, String str, Throwable th) {
        ConfigHelperKt.dispatchFailure((Lifecycle) this.target, (Failure) this.callback, code, str, th);
    }
}
