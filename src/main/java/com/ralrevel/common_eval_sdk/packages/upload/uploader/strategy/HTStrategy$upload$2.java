/*
 * Cancel action stored per call in HTStrategy's cancelCallbackMap and run by cancel(). It cancels
 * the OkHttp call unless OkHttp already marks it cancelled, then reports onItemCancel for the
 * captured item.
 */
package com.ralrevel.common_eval_sdk.packages.upload.uploader.strategy;

import com.ralrevel.common_eval_sdk.packages.upload.uploader.IUploadStrategy;
import com.ralrevel.common_eval_sdk.packages.upload.uploader.UploadItem;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import okhttp3.Call;

public final class HTStrategy$upload$2 extends Lambda implements Function1 {
    public final IUploadStrategy.IUploadCallback $callback;
    public final UploadItem $uploadItem;

    public HTStrategy$upload$2(IUploadStrategy.IUploadCallback iUploadCallback, UploadItem uploadItem) {
        super(1);
        this.$callback = iUploadCallback;
        this.$uploadItem = uploadItem;
    }

    @Override
    public Object invoke(Object o) {
        // Bridge for the generic Function1 interface: the argument is cast to Call and Unit
        // returned.
        invoke((Call) o);
        return Unit.INSTANCE;
    }

    public final void invoke(Call c) {
        if (!c.isCanceled()) {
            c.cancel();
        }
        this.$callback.onItemCancel(this.$uploadItem);
    }
}
