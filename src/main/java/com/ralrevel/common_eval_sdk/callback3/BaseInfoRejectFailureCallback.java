/*
 * Adapts one Failure callback to three unrelated error handlers, picked by the kind value fixed at
 * construction. The two Object fields are cast on each failure to the types the chosen handler
 * expects, so callers must pass arguments in the matching order; a mismatch shows up as a
 * ClassCastException only when onFailure runs.
 */
package com.ralrevel.common_eval_sdk.callback3;

import android.app.Activity;

import androidx.lifecycle.Lifecycle;

import com.privetor.retrofit.interfaces.Failure;
import com.ralrevel.common_eval_sdk.packages.ConfigHelperKt;
import com.ralrevel.common_eval_sdk.packages.auction.BaseInfoHelper;
import com.ralrevel.common_eval_sdk.packages.reject.RejectActivity;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Ref.BooleanRef;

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
        // Kinds 0 and 1 are matched explicitly; every other kind value, not just 2, falls through
        // to the reject handler.
        switch (this.kind) {
            case 0:
                ConfigHelperKt.dispatchFailure((Lifecycle) this.target, (Failure) this.callback, code, str, th);
                break;
            case 1:
                BaseInfoHelper.onLoadCityBrandError((BooleanRef) this.target, (Activity) this.callback, code, str, th);
                break;
            default:
                RejectActivity.onRejectInfoFailed((RejectActivity) this.target, (Function1) this.callback, code, str, th);
                break;
        }
    }
}
