/*
 * Runnable that forwards one upload result to a two-argument callback, passing the result's key
 * and the stored index, so the callback runs on whatever thread the Runnable is posted to.
 */
package com.ralrevel.common_eval_sdk.stash;

import com.ralrevel.common_eval_sdk.packages.upload.uploader.IUploadStrategy;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

/**
 * 结果回调运行类
 * 用于执行上传结果的回调处理
 *
 * @param check 检查函数，用于处理上传结果的回调
 * @param result 上传结果对象，包含上传后的key值
 * @param i 照片索引位置
 */
public final class ResultCallbackRunnable implements Runnable {
    // 检查回调函数
    public final Function2 check;
    // 上传结果对象
    public final IUploadStrategy.Result result;
    // 照片索引位置
    public final int i;

    public ResultCallbackRunnable(Function2 function2, IUploadStrategy.Result result, int i) {
        this.check = function2;
        this.result = result;
        this.i = i;
    }

    @Override
    public final void run() {
        Function2 function2 = this.check;
        IUploadStrategy.Result result = this.result;
        int i = this.i;
        // The fields are null-checked only when run() executes, not at construction, so a null
        // callback or result fails at that point.
        Intrinsics.checkNotNullParameter(function2, "$check");
        Intrinsics.checkNotNullParameter(result, "$it");
        // 执行回调，传递上传后的key值和索引位置
        function2.invoke(result.getKey(), i);
    }
}
