package com.ralrevel.common_eval_sdk.callback3;


import com.privetor.retrofit.interfaces.Failure;
import com.ralrevel.common_eval_sdk.packages.upload.uploader.UploadItem;
import com.ralrevel.common_eval_sdk.packages.upload.uploader.Uploader;

/**
 * Failure of an order submit: target is the UploadItem, listener the OrderUpload, extra the
 * Uploader.
 */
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
        // Order-submit failure of Uploader.OrderUpload (the home-info request passes a lambda).
        Uploader.OrderUpload.handleSubmitOrderError((UploadItem) this.target, (Uploader.OrderUpload) this.listener, (Uploader) this.extra, code, message, th);
    }
}
