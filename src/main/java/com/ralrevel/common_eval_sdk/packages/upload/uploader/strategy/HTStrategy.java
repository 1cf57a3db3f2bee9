/*
 * Upload strategy that posts one file at a time as a multipart form to the storage endpoint named
 * in Constants, with OkHttp's asynchronous calls. upload() builds the request through
 * createRequest and wraps the body in ProgressRequestBody for progress. It then registers a cancel
 * action for the call in cancelCallbackMap and enqueues HTStrategy$upload$1 to handle the outcome.
 * cancel() drains that map. The client and the map are shared by all uploads on one instance.
 */
package com.ralrevel.common_eval_sdk.packages.upload.uploader.strategy;

import com.ralrevel.common_eval_sdk.Constants;
import com.ralrevel.common_eval_sdk.model.OrderBean;
import com.ralrevel.common_eval_sdk.packages.upload.uploader.IUploadItemKey;
import com.ralrevel.common_eval_sdk.packages.upload.uploader.IUploadStrategy;
import com.ralrevel.common_eval_sdk.packages.upload.uploader.UploadItem;
import com.ralrevel.common_eval_sdk.packages.vinscan.utils.MD5;
import com.ralrevel.common_eval_sdk.util.CommonUtils;

import java.io.File;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.TimeUnit;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import okhttp3.Call;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.MultipartBody.Part;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okio.Buffer;
import okio.BufferedSink;
import okio.ForwardingSink;
import kotlin.text.StringsKt;

public final class HTStrategy implements IUploadStrategy {
    /**
     * Sent unchanged as the tokenKey header on every upload, next to the per-session access token.
     */
    private final String tokenKey = "amhdbmdqaWFrb3U=";
    /**
     * One client is reused for every upload, with 60-second connect, write and read timeouts.
     */
    private final OkHttpClient client = new OkHttpClient.Builder()
            .connectTimeout(60L, TimeUnit.SECONDS)
            .writeTimeout(60L, TimeUnit.SECONDS)
            .readTimeout(60L, TimeUnit.SECONDS).build();
    /**
     * Package-private so the response callback can remove its own entry. It is a concurrent map
     * because network callback threads and cancel() touch it at the same time.
     */
    final Map<Call, Function1<Call, Unit>> cancelCallbackMap = new ConcurrentHashMap<>();
    /**
     * Gives the date folder at the front of each object name, as year, month and day separated by
     * slashes.
     */
    private final SimpleDateFormat format = new SimpleDateFormat("yyyy/MM/dd");

    @Override public int getStorageCode() {
        return 1;
    }

    private final Request createRequest(int type, UploadItem uploadItem, File file, Function1<? super Double, Unit> progress) {
        String encodeFilename;
        try {
            // The encoded name is used only as the multipart filename; if UTF-8 is unsupported,
            // the raw name is sent.
            encodeFilename = URLEncoder.encode(file.getName(), "UTF-8");
        } catch (UnsupportedEncodingException e) {
            encodeFilename = file.getName();
        }
        MediaType contentType = MediaType.parse(type == 2 ? "video/*" : "image/*");

        String name = file.getName();
        // Extension is whatever follows the last dot. For example, "a.b.jpg" gives "jpg" and
        // ".hidden" gives "hidden"; a name with no dot gives "", and the object name then ends in
        // a bare dot.
        int index = StringsKt.lastIndexOf(name, ".", StringsKt.getLastIndex(name), false);
        String sb;
        if (index != -1) {
            String name2 = file.getName();
            sb = name2.substring(index + 1);
        } else {
            sb = "";
        }

        StringBuilder builder = new StringBuilder();
        OrderBean orderInfo = uploadItem.getOrderInfo();
        IUploadItemKey key = uploadItem.getKey();
        // Key made of vin, item name, picId, current millis and a random UUID, joined by '_'. A
        // null order or key contributes the text "null".
        String sb2 = builder.append(orderInfo == null ? null : orderInfo.getVin()).append('_')
                .append(uploadItem.getName()).append('_')
                .append(key == null ? null : key.getPicId()).append('_')
                .append(System.currentTimeMillis()).append('_').append(UUID.randomUUID()).toString();
        // Object name: date folder plus the MD5 of a unique key, keeping the file's extension
        String fileName = format.format(new Date()) + "/" + MD5.md5(StringsKt.replace(sb2, "-", "", false)) + "." + sb;

        RequestBody part = RequestBody.create(contentType, file);
        MultipartBody.Builder requestBody = new MultipartBody.Builder();
        requestBody.setType(MultipartBody.FORM);
        MultipartBody.Part partFormData = Part.createFormData("objectFile", encodeFilename, part);
        requestBody.addPart(partFormData);
        // The suffix, object name, bucket, prefix and compress flag all travel as plain form
        // fields beside the file part.
        requestBody.addFormDataPart("fileSuffix", sb);
        requestBody.addFormDataPart("objectName", fileName);
        requestBody.addFormDataPart("bucketName", "huitong");
        requestBody.addFormDataPart("objectPrefix", "auction/");
        requestBody.addFormDataPart("compress", "1");
        Request.Builder builder2 = new Request.Builder();
        // The path is appended directly, so the base URL from Constants has to end with a slash.
        builder2.url(Constants.INSTANCE.getMinio() + "minio/object/upload");
        builder2.addHeader("tokenKey", tokenKey);
        builder2.addHeader("token", Constants.INSTANCE.getAccessToken());
        // The whole multipart body is wrapped, so progress counts form fields and boundaries as
        // well as file bytes.
        builder2.post(new ProgressRequestBody(requestBody.build(), progress));
        return builder2.build();
    }

    @Override public void upload(UploadItem uploadItem, final File file, final IUploadCallback callback) {
        // onItemStart fires synchronously, before the request is built or any network work begins.
        callback.onItemStart(uploadItem);
        Request request = createRequest(uploadItem.getType(), uploadItem, file, new HTStrategy$upload$request$1(callback, uploadItem));
        Call call = client.newCall(request);
        // The call is registered before enqueue, so even a call that fails at once finds its entry.
        cancelCallbackMap.put(call, new HTStrategy$upload$2(callback, uploadItem));
        call.enqueue(new HTStrategy$upload$1(callback, uploadItem, this));
    }

    /**
     * Cancels every registered call and fires its cancel callback, taking each out of the map first,
     * so a failure of that call afterwards finds it gone and reports nothing more.
     */
    @Override public synchronized void cancel() {
        for (Call call : cancelCallbackMap.keySet()) {
            Function1<Call, Unit> onCancel = cancelCallbackMap.remove(call);
            if (onCancel != null) onCancel.invoke(call);
        }
    }

    /**
     * Decorator that delegates length and type to the wrapped body and reports each write to the
     * sink as a fraction of that length.
     */
    public static final class ProgressRequestBody extends RequestBody {
        private final Function1<Double, Unit> callback;
        private final RequestBody base;

        public ProgressRequestBody(RequestBody base, Function1<? super Double, Unit> callback) {
            this.base = base;
            this.callback = (Function1<Double, Unit>) callback;
        }

        @Override
        public long contentLength() throws java.io.IOException {
            return this.base.contentLength();
        }

        @Override
        public MediaType contentType() {
            return this.base.contentType();
        }

        public final RequestBody getBase() {
            return this.base;
        }

        public final Function1<Double, Unit> getCallback() {
            return this.callback;
        }

        @Override
        public void writeTo(BufferedSink sink) throws java.io.IOException {
            // Counts the written bytes to report the upload progress
            BufferedSink buff = CommonUtils.buffer(new ForwardingSink(sink) {
                // The total is read once from the wrapped body when writeTo starts. For example, a
                // body of 1000 bytes written as 400 and then 600 reports 0.4 and then 1.0.
                private final long total = contentLength();
                private long current;

                public final long getTotal() {
                    return total;
                }

                public final long getCurrent() {
                    return current;
                }

                public final void setCurrent(long j) {
                    current = j;
                }

                @Override
                public void write(Buffer source, long byteCount) throws java.io.IOException {
                    // The count rises before the bytes are forwarded, so each report includes the
                    // chunk being written.
                    current += byteCount;
                    super.write(source, byteCount);
                    Function1<Double, Unit> callback2 = getCallback();
                    if (callback2 != null) {
                        callback2.invoke(current / (double) getTotal());
                    }
                }
            });
            try {
                base.writeTo(buff);
                // Flushing pushes the last buffered bytes through the counting sink, so the final
                // progress report is made.
                buff.flush();
            } catch (IOException e) {
                e.printStackTrace();
            } finally {
                try {
                    buff.close();
                } catch (Exception ignored) {
                }
            }
        }
    }
}
