/*
 * Passes the progress fraction from ProgressRequestBody to the upload callback with the captured
 * item, as a double. For example, it passes 0.4 after 400 of 1000 bytes.
 */
package com.ralrevel.common_eval_sdk.orderdetail;

import com.ralrevel.common_eval_sdk.packages.upload.uploader.IUploadStrategy;
import com.ralrevel.common_eval_sdk.packages.upload.uploader.UploadItem;

public final class ProgressAction extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public final IUploadStrategy.IUploadCallback callback;
    public final UploadItem uploadItem;

    @Override
    public final Object invoke(Object o) {
        double progress = ((Number) o).doubleValue();
        this.callback.onItemProgress(this.uploadItem, progress);
        return kotlin.Unit.INSTANCE;
    }

    public ProgressAction(IUploadStrategy.IUploadCallback callback, UploadItem uploadItem) {
        super(1);
        this.callback = callback;
        this.uploadItem = uploadItem;
    }
}
