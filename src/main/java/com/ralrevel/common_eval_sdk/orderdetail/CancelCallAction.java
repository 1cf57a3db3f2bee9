/*
 * Function object kept in the upload strategy's pending-call map. Given an OkHttp call, it cancels
 * the call if it is not already canceled, then reports the captured upload item as canceled to the
 * captured callback.
 */
package com.ralrevel.common_eval_sdk.orderdetail;

import com.ralrevel.common_eval_sdk.packages.upload.uploader.IUploadStrategy;
import com.ralrevel.common_eval_sdk.packages.upload.uploader.UploadItem;

public final class CancelCallAction
        extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public final IUploadStrategy.IUploadCallback callback;
    public final UploadItem uploadItem;

    @Override
    public final Object invoke(Object o) {
        okhttp3.Call c = (okhttp3.Call) o;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(c, "c");
        // The cancel-state check avoids canceling a call twice, but onItemCancel fires either way.
        if (!c.isCanceled()) {
            c.cancel();
        }
        callback.onItemCancel(uploadItem);
        return kotlin.Unit.INSTANCE;
    }

    public CancelCallAction(IUploadStrategy.IUploadCallback callback, UploadItem uploadItem) {
        super(1);
        this.callback = callback;
        this.uploadItem = uploadItem;
    }
}
