/*
 * Turns the asynchronous outcome of one upload call into calls on the caller's IUploadCallback for
 * a single UploadItem. A successful HTTP response is parsed into a BaseModel, and the file URL is
 * read from the data at resultObject.url. Every other result becomes onItemError. Both paths
 * remove the call from the owning strategy's shared cancelCallbackMap, so a later cancel() no
 * longer reaches it.
 */
package com.ralrevel.common_eval_sdk.packages.upload.uploader.strategy;

import com.ralrevel.common_eval_sdk.json.JsonUtils;
import com.ralrevel.common_eval_sdk.model.BaseModel;
import com.ralrevel.common_eval_sdk.packages.upload.uploader.IUploadStrategy;
import com.ralrevel.common_eval_sdk.packages.upload.uploader.UploadItem;
import com.ralrevel.common_eval_sdk.util.CommonUtils;

import java.io.IOException;
import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;
import okhttp3.ResponseBody;

public final class HTStrategy$upload$1 implements Callback {
    public final IUploadStrategy.IUploadCallback $callback;
    public final UploadItem $uploadItem;
    /**
     * Owning strategy, held only so this callback can reach its cancelCallbackMap, the map that
     * cancel() also drains.
     */
    public final HTStrategy this$0;

    public HTStrategy$upload$1(IUploadStrategy.IUploadCallback iUploadCallback, UploadItem uploadItem, HTStrategy hTStrategy) {
        this.$callback = iUploadCallback;
        this.$uploadItem = uploadItem;
        this.this$0 = hTStrategy;
    }

    @Override
    public void onFailure(Call call, IOException e) {
        // An IO failure is reported with a generic "upload failed" message and the original
        // exception, unless cancel() took the call out of the map first and reported it cancelled.
        if (this.this$0.cancelCallbackMap.remove(call) != null) {
            this.$callback.onItemError(this.$uploadItem, "上传失败", e);
        }
    }

    @Override
    public void onResponse(Call call, Response response) {
        // Any non-2xx status skips body parsing and is reported with the HTTP reason phrase from
        // the else branch.
        if (response.isSuccessful()) {
            try {
                ResponseBody body = response.body();
                // A missing body or a null string becomes "", so BaseModel always gets non-null
                // text.
                String string = body == null ? null : body.string();
                BaseModel model = new BaseModel(string == null ? "" : string);
                if (!model.isStatus()) {
                    this.$callback.onItemError(this.$uploadItem, model.getMsg(), null);
                } else {
                    // Two nested lookups: the data value is read as JSON for its resultObject
                    // entry, and that entry is read again for url.
                    String url = JsonUtils.getString(JsonUtils.getString(model.getData(), "resultObject"), "url");
                    if (!CommonUtils.isEmpty(url)) {
                        IUploadStrategy.IUploadCallback iUploadCallback = this.$callback;
                        UploadItem uploadItem = this.$uploadItem;
                        iUploadCallback.onItemSuccess(uploadItem, new IUploadStrategy.Result(url));
                    } else {
                        this.$callback.onItemError(this.$uploadItem, "数据解析错误", null);
                    }
                }
            } catch (IOException e) {
                e.printStackTrace();
                // Reading the body failed; as in onFailure, the error is reported only if cancel()
                // has not already claimed the call.
                if (this.this$0.cancelCallbackMap.remove(call) != null) {
                    this.$callback.onItemError(this.$uploadItem, "上传失败", e);
                }
            }
        } else {
            this.$callback.onItemError(this.$uploadItem, response.message(), null);
        }
        // Removal after every branch, so a cancel() that comes later cannot fire onItemCancel for
        // an upload that already finished.
        this.this$0.cancelCallbackMap.remove(call);
    }
}
