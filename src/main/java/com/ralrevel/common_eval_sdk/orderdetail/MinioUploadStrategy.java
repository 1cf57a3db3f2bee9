/*
 * Uploads one file per call as a multipart form to the object-storage endpoint built from
 * Constants, reporting start, progress, success, error and cancel through the caller's callback.
 * upload() builds the request and wraps its body in ProgressRequestBody, so written bytes drive
 * ProgressAction. It then enqueues the call with an UploadCallback and records it in pendingCalls
 * with a CancelCallAction. UploadCallback removes the call when it completes. cancel() runs every
 * remaining cancel action and then empties the map, so pendingCalls is the state shared by the
 * strategy, its callback and cancellation.
 */
package com.ralrevel.common_eval_sdk.orderdetail;

import com.ralrevel.common_eval_sdk.Constants;
import com.ralrevel.common_eval_sdk.model.OrderBean;
import com.ralrevel.common_eval_sdk.packages.upload.uploader.IUploadStrategy;
import com.ralrevel.common_eval_sdk.packages.upload.uploader.UploadItem;
import com.ralrevel.common_eval_sdk.packages.vinscan.utils.MD5;

import java.io.File;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

public final class MinioUploadStrategy
        implements IUploadStrategy {
    public final okhttp3.OkHttpClient client;
    /**
     * Calls in flight, each mapped to the action that cancels it. The map is concurrent because
     * OkHttp callback threads remove entries while upload and cancel also use it.
     */
    public final ConcurrentHashMap<okhttp3.Call, kotlin.jvm.functions.Function1<okhttp3.Call, kotlin.Unit>> pendingCalls;
    /**
     * Produces the yyyy/MM/dd folder that prefixes every object name.
     */
    public final SimpleDateFormat dateFormat;

    @Override
    public final synchronized void cancel() {
        for (Map.Entry<okhttp3.Call, kotlin.jvm.functions.Function1<okhttp3.Call, kotlin.Unit>> it : pendingCalls.entrySet()) {
            (it.getValue()).invoke(it.getKey());
        }
        pendingCalls.clear();
    }

    /**
     * Returns right after enqueueing, and results arrive later through UploadCallback. onItemStart
     * is sent synchronously, before any progress or result event for the item.
     */
    @Override
    public final void upload(UploadItem uploadItem, File file, IUploadStrategy.IUploadCallback callback) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(uploadItem, "uploadItem");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(file, "file");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(callback, "callback");
        callback.onItemStart(uploadItem);
        String mimeType;
        if (uploadItem.getType() == 2) {
            mimeType = "video/*";
        } else {
            mimeType = "image/*";
        }
        ProgressAction action = new ProgressAction(callback, uploadItem);
        String fileName;
        try {
            // The encoded name is used only as the filename of the form part. If UTF-8 is reported
            // unsupported, the raw name is used instead.
            fileName = URLEncoder.encode(file.getName(), "UTF-8");
        } catch (UnsupportedEncodingException e) {
            fileName = file.getName();
        }
        String suffix;
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(file.getName(), "file.name");
        // The suffix is the text after the last dot, so "car.front.jpg" gives "jpg". A name
        // without a dot gives an empty suffix, which leaves objectName ending in a bare dot.
        int lastIndex = kotlin.text.StringsKt.lastIndexOf(file.getName(), ".", kotlin.text.StringsKt.getLastIndex(file.getName()), false);
        if (lastIndex != -1) {
            suffix = file.getName().substring(lastIndex + 1);
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(suffix, "this as java.lang.String).substring(startIndex)");
        } else {
            suffix = "";
        }
        okhttp3.RequestBody fileBody = okhttp3.RequestBody.create(okhttp3.MediaType.parse(mimeType), file);
        StringBuilder builder = new StringBuilder();
        OrderBean orderInfo = uploadItem.getOrderInfo();
        // The raw name joins the VIN, item name, current millis and a random UUID. A missing order
        // contributes the text null in place of a VIN.
        String rawName = builder.append(orderInfo != null ? orderInfo.getVin() : null).append('_')
                .append(uploadItem.getName()).append('_').append(System.currentTimeMillis()).append('_')
                .append(UUID.randomUUID()).toString();
        // Hyphens are stripped before hashing. The stored key is the date folder, a slash, the MD5
        // of the raw name, a dot and the suffix, shaped like yyyy/MM/dd/<md5>.jpg.
        String objectName = this.dateFormat.format(new Date()) + '/' + MD5.md5(kotlin.text.StringsKt.replace(rawName, "-", "", false)) + '.' + suffix;
        okhttp3.MultipartBody.Builder multipart = new okhttp3.MultipartBody.Builder();
        multipart.setType(okhttp3.MultipartBody.FORM);
        // The file goes in the objectFile part. The other fields carry the suffix, object key,
        // bucket, key prefix and a compress flag.
        multipart.addPart(okhttp3.MultipartBody.Part.createFormData("objectFile", fileName, fileBody));
        multipart.addFormDataPart("fileSuffix", suffix);
        multipart.addFormDataPart("objectName", objectName);
        multipart.addFormDataPart("bucketName", "huitong");
        multipart.addFormDataPart("objectPrefix", "auction/");
        multipart.addFormDataPart("compress", "1");
        okhttp3.Request.Builder requestBuilder = new okhttp3.Request.Builder();
        requestBuilder.url(Constants.INSTANCE.getMinio() + "minio/object/upload");
        // Every upload sends a fixed tokenKey header together with the current access token from
        // Constants.
        requestBuilder.addHeader("tokenKey", "amhdbmdqaWFrb3U=");
        requestBuilder.addHeader("token", Constants.INSTANCE.getAccessToken());
        // Wrapping the multipart body makes each written byte count toward the item's progress
        // callback.
        requestBuilder.post(new ProgressRequestBody(multipart.build(), action));
        okhttp3.Request request = requestBuilder.build();
        okhttp3.Call call = this.client.newCall(request);
        // Registering the call lets cancel() reach it. UploadCallback later removes this same Call
        // key when the call finishes.
        call.enqueue(new UploadCallback(callback, uploadItem, this));
        this.pendingCalls.put(call, new CancelCallAction(callback, uploadItem));
    }

    @Override
    public final int getStorageCode() {
        return 1;
    }

    /**
     * Request body decorator that forwards the length and content type of the wrapped body and
     * reports write progress as a fraction of that length.
     */
    public static final class ProgressRequestBody
            extends okhttp3.RequestBody {
        public final okhttp3.RequestBody delegate;
        public final kotlin.jvm.functions.Function1<Double, kotlin.Unit> progressListener;

        @Override
        public final long contentLength() throws IOException {
            return this.delegate.contentLength();
        }

        @Override
        public final okhttp3.MediaType contentType() {
            return this.delegate.contentType();
        }

        @Override
        public final void writeTo(okio.BufferedSink sink) throws IOException {
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(sink, "sink");
            // Counting sink: each write adds its byte count and reports bytesWritten /
            // contentLength. For example, a 1000-byte body written as 400 and then 600 bytes
            // reports 0.4 and then 1.0.
            final okio.BufferedSink bufferedSink = okio.Okio.buffer(new okio.ForwardingSink(sink) {
                // The length is read from the delegate once, when the sink is created.
                public final long contentLength = ProgressRequestBody.this.contentLength();
                public long bytesWritten;

                @Override
                public final void write(okio.Buffer source, long byteCount) throws IOException {
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(source, "source");
                    this.bytesWritten += byteCount;
                    super.write(source, byteCount);
                    kotlin.jvm.functions.Function1<Double, kotlin.Unit> function1 = ProgressRequestBody.this.progressListener;
                    if (function1 != null) {
                        function1.invoke(Double.valueOf((double) this.bytesWritten / (double) this.contentLength));
                    }
                }
            });
            try {
                // lets the IOException catch below compile
                if (false) {
                    throw (IOException) null;
                }
                // The flush pushes the buffered tail through the counting sink, so the final
                // progress value gets reported.
                this.delegate.writeTo(bufferedSink);
                ((okio.BufferedSink) bufferedSink).flush();
            } catch (IOException ex) {
                // Write errors are printed here and are not rethrown to the caller.
                ex.printStackTrace();
            } finally {
                // Closes the buffered wrapper whether or not writing succeeded.
                okhttp3.internal.Util.closeQuietly(bufferedSink);
            }
        }

        public ProgressRequestBody(okhttp3.RequestBody delegate, kotlin.jvm.functions.Function1<? super Double, kotlin.Unit> progress) {
            this.delegate = delegate;
            this.progressListener = (kotlin.jvm.functions.Function1<Double, kotlin.Unit>) progress;
        }
    }

    public MinioUploadStrategy() {
        okhttp3.OkHttpClient.Builder builder = new okhttp3.OkHttpClient.Builder();
        okhttp3.logging.HttpLoggingInterceptor options = new okhttp3.logging.HttpLoggingInterceptor();
        // The interceptor is installed at level NONE, so it logs nothing.
        options.setLevel(okhttp3.logging.HttpLoggingInterceptor.Level.NONE);
        builder.addInterceptor(options);
        this.client = builder.build();
        this.pendingCalls = new ConcurrentHashMap<>();
        this.dateFormat = new SimpleDateFormat("yyyy/MM/dd");
    }
}
