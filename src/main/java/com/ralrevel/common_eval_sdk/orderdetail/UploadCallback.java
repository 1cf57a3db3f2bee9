/*
 * Completes one upload call. It turns the HTTP outcome into either a success carrying the file URL
 * or an error for the item. On every path it removes the call from the strategy's pending map, so
 * cancel() no longer reaches it.
 */
package com.ralrevel.common_eval_sdk.orderdetail;

import com.ralrevel.common_eval_sdk.model.BaseModel;
import com.ralrevel.common_eval_sdk.packages.upload.uploader.IUploadStrategy;
import com.ralrevel.common_eval_sdk.packages.upload.uploader.UploadItem;

import java.io.IOException;

public final class UploadCallback
        implements okhttp3.Callback {
    public final IUploadStrategy.IUploadCallback callback;
    public final UploadItem uploadItem;
    public final MinioUploadStrategy strategy;

    @Override
    public final void onFailure(okhttp3.Call call, IOException e) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(call, "call");
        this.callback.onItemError(this.uploadItem, "上传失败", e);
        this.strategy.pendingCalls.remove(call);
    }

    @Override
    public final void onResponse(okhttp3.Call call, okhttp3.Response response) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(call, "call");
        if (response.isSuccessful()) {
            try {
                // lets the IOException catch below compile
                if (false) {
                    throw (IOException) null;
                }
                // A missing body is treated as an empty string before it is parsed.
                String string;
                okhttp3.ResponseBody body = response.body();
                if (body != null) {
                    string = body.string();
                } else {
                    string = null;
                }
                String bodyStr;
                if (string == null) {
                    bodyStr = "";
                } else {
                    bodyStr = string;
                }
                BaseModel model = new BaseModel(bodyStr);
                // When the parsed envelope's status is false, the server's msg becomes the error
                // text.
                if (!model.isStatus()) {
                    this.callback.onItemError(this.uploadItem, model.getMsg(), null);
                } else {
                    // The URL is read two levels down, from resultObject inside data and then its
                    // url field. A blank result is reported as a data parse error.
                    String url = com.ralrevel.common_eval_sdk.util.CommonUtils.getStringValue(com.ralrevel.common_eval_sdk.util.CommonUtils.getStringValue(model.getData(), "resultObject"), "url");
                    if (kotlin.text.StringsKt.isBlank(url)) {
                        this.callback.onItemError(this.uploadItem, "数据解析错误", null);
                    } else {
                        this.callback.onItemSuccess(this.uploadItem, new IUploadStrategy.Result(url));
                    }
                }
            } catch (IOException ex) {
                // Reading the body failed, so the item gets the generic upload-failed error along
                // with that exception.
                ex.printStackTrace();
                this.callback.onItemError(this.uploadItem, "上传失败", ex);
            }
        } else {
            // Non-successful HTTP responses use the status message as the error text.
            this.callback.onItemError(this.uploadItem, response.message(), null);
        }
        // Runs after every branch of the response handling, so a finished call always leaves
        // pendingCalls.
        this.strategy.pendingCalls.remove(call);
    }

    public UploadCallback(IUploadStrategy.IUploadCallback callback, UploadItem uploadItem, MinioUploadStrategy minioUploadStrategy) {
        this.callback = callback;
        this.uploadItem = uploadItem;
        this.strategy = minioUploadStrategy;
    }
}
