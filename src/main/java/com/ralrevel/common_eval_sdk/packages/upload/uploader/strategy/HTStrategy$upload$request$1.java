/*
 * Progress adapter passed to ProgressRequestBody for one upload. It receives the written fraction
 * as a boxed Number and forwards it as a double to onItemProgress for the captured item, with no
 * clamping or throttling.
 */
package com.ralrevel.common_eval_sdk.packages.upload.uploader.strategy;

import com.ralrevel.common_eval_sdk.packages.upload.uploader.IUploadStrategy;
import com.ralrevel.common_eval_sdk.packages.upload.uploader.UploadItem;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class HTStrategy$upload$request$1 extends Lambda implements Function1 {
    public final IUploadStrategy.IUploadCallback $callback;
    public final UploadItem $uploadItem;

    public HTStrategy$upload$request$1(IUploadStrategy.IUploadCallback iUploadCallback, UploadItem uploadItem) {
        super(1);
        this.$callback = iUploadCallback;
        this.$uploadItem = uploadItem;
    }

    @Override
    public Object invoke(Object o) {
        // ProgressRequestBody invokes this with a Double from written bytes divided by total.
        invoke(((Number) o).doubleValue());
        return Unit.INSTANCE;
    }

    public final void invoke(double it) {
        this.$callback.onItemProgress(this.$uploadItem, it);
    }
}
