/*
 * Dispatches a Failure to one of two error handlers chosen by kind, casting the three stored
 * Objects to that handler's parameter types. Kind 0 reports a home-info failure with an Activity,
 * LoadingDialog and Function0; every other kind hands an UploadItem, its Uploader.OrderUpload and
 * the Uploader to the submit-order error path. Constructor argument order must follow these types,
 * or the cast fails when onFailure runs.
 */
package com.ralrevel.common_eval_sdk.callback3;

import android.app.Activity;

import com.privetor.retrofit.interfaces.Failure;
import com.ralrevel.common_eval_sdk.ui2.LoadingDialog;
import com.ralrevel.common_eval_sdk.packages.ConfigHelper;
import com.ralrevel.common_eval_sdk.packages.upload.uploader.UploadItem;
import com.ralrevel.common_eval_sdk.packages.upload.uploader.Uploader;
import kotlin.jvm.functions.Function0;

public final class SubmitOrderErrorListener implements Failure {
    public final int kind;
    public final Object listener;
    public final Object target;
    public final Object extra;

    public SubmitOrderErrorListener(Object target, Object listener, Object extra, int kind) {
        this.kind = kind;
        this.target = target;
        this.listener = listener;
        this.extra = extra;
    }

    @Override
    public final void onFailure(int code, String message, Throwable th) {
        switch (this.kind) {
            case 0:
                ConfigHelper.onHomeInfoFailure((Activity) this.target, (LoadingDialog) this.listener, (Function0) this.extra, code, message, th);
                break;
            default:
                Uploader.OrderUpload.handleSubmitOrderError((UploadItem) this.target, (Uploader.OrderUpload) this.listener, (Uploader) this.extra, code, message, th);
                break;
        }
    }
}
