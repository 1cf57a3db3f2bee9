package com.ralrevel.common_eval_sdk.orderdetail;

import com.ralrevel.common_eval_sdk.packages.upload.uploader.IUploadStrategy;
import com.ralrevel.common_eval_sdk.packages.upload.uploader.UploadItem;

/**
 * Cancels one pending call and tells the callback the item was cancelled.
 */
public final class CancelCallAction
        extends com.ralrevel.common_eval_sdk.pd.j implements com.ralrevel.common_eval_sdk.od.l {
    public final IUploadStrategy.IUploadCallback callback;
    public final UploadItem uploadItem;

    @Override
    public final Object invoke(Object o) {
        com.ralrevel.common_eval_sdk.ge.d c = (com.ralrevel.common_eval_sdk.ge.d) o;
        com.ralrevel.common_eval_sdk.e3.c.n(c, "c");
        // Cancel is skipped if the call is already cancelled, but onItemCancel is always reported.
        if (!c.T()) {
            c.cancel();
        }
        callback.onItemCancel(uploadItem);
        return com.ralrevel.common_eval_sdk.ed.k.a;
    }

    public CancelCallAction(IUploadStrategy.IUploadCallback callback, UploadItem uploadItem) {
        super(1);
        this.callback = callback;
        this.uploadItem = uploadItem;
    }
}
