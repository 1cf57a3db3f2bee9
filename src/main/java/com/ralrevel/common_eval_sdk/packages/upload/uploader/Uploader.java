/*
 * Runs one upload as a chain of ResUpload steps built in upload(): a BaseUpload, then one
 * FileUpload per item in list order, then an OrderUpload. Each step starts only after the previous
 * one reports back, either through a request callback or through this object's strategy events,
 * which find their FileUpload through fileSteps. All steps share the fields canceled, uploading,
 * errors, done and total, and every step and answer handler checks canceled first, so a cancel
 * stops the chain at the next hand-over. Item and order events go through post, so the callback
 * always sees them on the main thread.
 */
package com.ralrevel.common_eval_sdk.packages.upload.uploader;

import android.os.Handler;
import android.os.Looper;

import com.ralrevel.common_eval_sdk.callback3.SubmitOrderErrorListener;
import com.ralrevel.common_eval_sdk.coroutine.ApiClient;
import com.ralrevel.common_eval_sdk.init.AuctionSdk;
import com.ralrevel.common_eval_sdk.listener.LocationResultListener;
import com.ralrevel.common_eval_sdk.model.BaseModel;
import com.ralrevel.common_eval_sdk.model.OrderBean;
import com.ralrevel.common_eval_sdk.model.OrderDb;
import com.ralrevel.common_eval_sdk.model.PhotoBean;
import com.ralrevel.common_eval_sdk.model.PhotoDb;
import com.ralrevel.common_eval_sdk.model.VideoBean;
import com.ralrevel.common_eval_sdk.model.VideoDb;
import com.ralrevel.common_eval_sdk.packages.upload.uploader.strategy.HTStrategy;
import com.ralrevel.common_eval_sdk.selectcar.callbacks.SelectCarEventHandler;
import com.ralrevel.common_eval_sdk.ui.CreateOrderSuccessListener;
import com.ralrevel.common_eval_sdk.ui.FileSizeFormatter;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Uploads one local order: its base info (loan/createOrder), then every photo and the video not
 * uploaded yet (through the storage strategy, minio/object/upload), then the submit with the
 * stored file urls (loan/submitOrder). Each step is a ResUpload of one chain; events reach the
 * callback on the main thread.
 */
public final class Uploader implements IUploadStrategy.IUploadCallback {
    /**
     * Item types given to UploadItem: one base item and one submit item surround the photo and
     * video items of a run.
     */
    public static final int TYPE_BASE = 0;
    public static final int TYPE_PHOTO = 1;
    public static final int TYPE_VIDEO = 2;
    public static final int TYPE_SUBMIT = 3;

    /**
     * Order events on top of the per-item ones.
     */
    public interface Callback extends IUploadStrategy.IUploadCallback {
        void onStart(OrderBean orderBean);

        void onProgress(OrderBean orderBean, int progress);

        void onSuccess(OrderBean orderBean);

        void onCancel(OrderBean orderBean);

        void onError(OrderBean orderBean, List<ErrorInfo> msg);

        void onError3501(OrderBean orderBean, String msg);
    }

    /**
     * One failed item and why.
     */
    public static final class ErrorInfo {
        public final UploadItem uploadItem;
        public final String msg;

        public ErrorInfo(UploadItem uploadItem, String msg) {
            this.uploadItem = uploadItem;
            // A null message becomes the default failure text, so getMsg never returns null.
            this.msg = msg == null ? "上传失败" : msg;
        }

        public UploadItem getUploadItem() {
            return uploadItem;
        }

        public String getMsg() {
            return msg;
        }
    }

    private final String orderId;
    /**
     * Main-thread handler that post uses when an event arrives on another thread.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final IUploadStrategy strategy = new HTStrategy();
    /**
     * Items started so far, in start order.
     */
    public final ArrayList<UploadItem> uploadItems = new ArrayList<>();
    /**
     * Failed items of the current run. upload clears it, OrderUpload reads it to choose between
     * submitting and failing, and fail hands a copy to the callback.
     */
    private final ArrayList<ErrorInfo> errors = new ArrayList<>();
    /**
     * Strategy events carry only the UploadItem, so this map lets them find the FileUpload to
     * continue from; the FileUpload constructor fills it.
     */
    private final HashMap<UploadItem, FileUpload> fileSteps = new HashMap<>();
    private OrderBean orderBean;
    private Callback callback;
    /**
     * uploading blocks a second run while one is going. canceled is checked by every step, so work
     * after a cancel is dropped.
     */
    private boolean uploading;
    private boolean canceled;
    /**
     * total is the number of files plus the base and submit steps; done counts finished steps for
     * the percent in stepDone.
     */
    private int total;
    private int done;

    public Uploader(String orderId) {
        this.orderId = orderId;
    }

    public String getOrderId() {
        return orderId;
    }

    public ArrayList<UploadItem> getUploadItems() {
        return uploadItems;
    }

    public boolean isUploading() {
        return uploading;
    }

    /**
     * Starts a run unless the order is missing locally or a run is already going, and resets
     * everything from the previous run first. Photos that are invalid or already uploaded, and a
     * video that is uploaded or has no local path, are left out, so a retry sends only what is
     * still pending.
     */
    public void upload(Callback callback) {
        this.callback = callback;
        orderBean = OrderDb.selectOne(orderId);
        if (orderBean == null || uploading) return;
        uploading = true;
        canceled = false;
        errors.clear();
        uploadItems.clear();
        fileSteps.clear();
        List<UploadItem> items = new ArrayList<>();
        List<File> files = new ArrayList<>();
        int n = 0;
        // n counts every photo, skipped ones too, so a label keeps its place in the list. For
        // example, if photo 3 was uploaded before, the next pending photo still carries number 4.
        for (PhotoBean p : PhotoDb.select(orderId, null)) {
            n++;
            if (p.getStatus() == PhotoBean.STATUS_INVALID || p.getUpload_status() == PhotoBean.UPLOAD_STATUS_SUCCESS) continue;
            File f = new File(p.getLocal_path());
            files.add(f);
            items.add(item(TYPE_PHOTO, "照片" + n, f, p, p.getPicType_2()));
        }
        VideoBean video = VideoDb.select(orderId);
        if (video != null && video.getUpload_status() != VideoBean.UPLOAD_STATUS_SUCCESS && !video.getLocal_path().isEmpty()) {
            File f = new File(video.getLocal_path());
            files.add(f);
            items.add(item(TYPE_VIDEO, "视频", f, video, "视频"));
        }
        // Built back to front: base info, then the files, then the submit.
        ResUpload chain = new OrderUpload(this, null);
        // items and files share indices, so each FileUpload gets its matching item, and each step
        // is created knowing its successor. With two photos the run order is base, photo 1, photo
        // 2, submit.
        for (int i = files.size() - 1; i >= 0; i--) chain = new FileUpload(this, items.get(i), files.get(i), chain);
        BaseUpload base = new BaseUpload(this, chain);
        // Example: two photos and a video give total 5, so each finished step adds 20 percent.
        total = files.size() + 2;
        done = 0;
        // Status 2 marks a running upload. cancel stores 0, fail stores -1 and a successful submit
        // stores 1.
        setOrderStatus(2);
        callback.onStart(orderBean);
        callback.onProgress(orderBean, 0);
        // Only the first step starts here; the rest are started from callbacks.
        base.upload();
    }

    /**
     * The base and submit items pass a null file and get an empty size text. The key object fills
     * two constructor positions, and onItemSuccess reads it back through getObj to know which
     * photo or video to update.
     */
    private UploadItem item(int type, String name, File file, IUploadItemKey key, String picType) {
        String size = file == null ? "" : FileSizeFormatter.instance.formatFileSize(file.length());
        return new UploadItem(type, name, 0, 0, size, key, key, picType, orderBean);
    }

    /**
     * Acts only on a running upload. Clearing uploading lets upload be called again at once, while
     * canceled stays true until that call, so answers arriving in between are dropped.
     */
    public void cancel() {
        if (!uploading) return;
        canceled = true;
        uploading = false;
        strategy.cancel();
        setOrderStatus(0);
        post(() -> callback.onCancel(orderBean));
    }

    private void setOrderStatus(int status) {
        orderBean.setUpload_status(status);
        OrderDb.updateUploadStatus(orderId, status);
    }

    /**
     * Runs r at once when already on the main thread and otherwise queues it there, so callback
     * methods always run on the main thread.
     */
    private void post(Runnable r) {
        if (Looper.myLooper() == Looper.getMainLooper()) r.run();
        else handler.post(r);
    }

    /**
     * upload always sets total to at least 2; the zero check covers a call before any run.
     * Example: done 2 of total 3 gives 66.
     */
    private void stepDone() {
        done++;
        int percent = total == 0 ? 100 : done * 100 / total;
        post(() -> callback.onProgress(orderBean, percent));
    }

    /**
     * Ends the run with the collected errors.
     */
    private void fail() {
        // Copies errors so the list the callback receives is not changed when a later run clears
        // the field.
        uploading = false;
        setOrderStatus(-1);
        List<ErrorInfo> list = new ArrayList<>(errors);
        post(() -> callback.onError(orderBean, list));
    }

    /**
     * Used for the server codes 3501 and 3502. It ends the run like fail but records no item error
     * and passes only the server message.
     */
    private void fail3501(String msg) {
        uploading = false;
        setOrderStatus(-1);
        post(() -> callback.onError3501(orderBean, msg));
    }

    /**
     * Status 2 with percent 0 marks the item as running. It joins uploadItems inside the posted
     * block, so that list is only changed on the main thread.
     */
    private void startItem(UploadItem item) {
        item.setStatus(2);
        item.setPercent(0);
        post(() -> {
            uploadItems.add(item);
            callback.onItemStart(item);
        });
    }

    /**
     * Status 1 at 100 percent. A success counts as a finished step for the order progress; an
     * error does not.
     */
    private void itemSuccess(UploadItem item, IUploadStrategy.Result result) {
        item.setStatus(1);
        item.setPercent(100);
        stepDone();
        post(() -> callback.onItemSuccess(item, result));
    }

    /**
     * Status -1. The error is kept for the final report, but the run itself is not ended here.
     */
    private void itemError(UploadItem item, String msg, Throwable e) {
        item.setStatus(-1);
        errors.add(new ErrorInfo(item, msg));
        post(() -> callback.onItemError(item, msg, e));
    }

    // Events of the storage strategy for one file.

    @Override
    public void onItemStart(UploadItem item) {
        startItem(item);
    }

    @Override
    public void onItemProgress(UploadItem item, double progress) {
        // progress is a fraction. For example, 0.456 stores 45, and values outside 0..1 are
        // clamped to 0 or 100.
        item.setPercent((int) Math.max(0, Math.min(100, progress * 100)));
        post(() -> callback.onItemProgress(item, progress));
    }

    @Override
    public void onItemSuccess(UploadItem item, IUploadStrategy.Result result) {
        // Saves the storage code and the result key with the current time. A later run then skips
        // this file, and the submit can send its path.
        long now = System.currentTimeMillis();
        Object obj = item.getObj();
        if (obj instanceof PhotoBean) {
            PhotoBean p = (PhotoBean) obj;
            p.setStorage(strategy.getStorageCode());
            p.setStorage_path(result.getKey());
            PhotoDb.updateStorage(p, now);
        } else if (obj instanceof VideoBean) {
            VideoBean v = (VideoBean) obj;
            v.setStorage(strategy.getStorageCode());
            v.setStorage_path(result.getKey());
            VideoDb.updateStorage(v, now);
        }
        itemSuccess(item, result);
        FileUpload step = fileSteps.get(item);
        // The stored path is saved even for a file that finishes after a cancel, but the chain
        // only moves on while not canceled.
        if (step != null && !canceled) step.next();
    }

    @Override
    public void onItemError(UploadItem item, String msg, Throwable e) {
        // Errors that arrive after a cancel are dropped, so a cancelled transfer never lands in
        // errors.
        if (canceled) return;
        itemError(item, msg, e);
        // The other files are still tried; the submit is skipped once any item failed.
        FileUpload step = fileSteps.get(item);
        if (step != null) step.next();
    }

    /**
     * Only resets the item to status 0; neither the chain nor the order status changes.
     */
    @Override
    public void onItemCancel(UploadItem item) {
        item.setStatus(0);
        post(() -> callback.onItemCancel(item));
    }

    /**
     * Failure glue: hands code and message to the step's handler.
     */
    public static void handleFailure(Function2<Object, Object, ?> target, int code, String msg, Throwable throwable) {
        // The throwable is dropped; target receives only the code and the message.
        target.invoke(code, msg);
    }

    /**
     * Sends the order's base info, so the server has it before the files.
     */
    public static final class BaseUpload extends ResUpload {
        private final Uploader uploader;

        public BaseUpload(Uploader uploader, ResUpload next) {
            super(next);
            this.uploader = uploader;
        }

        @Override
        public void upload() {
            Uploader u = uploader;
            // A cancel before this step starts means no request is sent at all.
            if (u.canceled) return;
            OrderBean o = u.orderBean;
            // The base item has no file and no key, so its size text is empty.
            UploadItem item = u.item(TYPE_BASE, "基础信息", null, null, "");
            u.startItem(item);
            HashMap<String, String> map = new HashMap<>();
            map.put("orderId", o.getOrder_id());
            map.put("orderNo", o.getOrder_no());
            map.put("vin", o.getVin());
            map.put("provinceId", String.valueOf(o.getProv_id()));
            map.put("provName", o.getProv_name());
            map.put("cityId", String.valueOf(o.getCity_id()));
            map.put("cityName", o.getCity_name());
            map.put("brandId", String.valueOf(o.getBrand_id()));
            map.put("brandName", o.getBrand_name());
            map.put("seriesId", String.valueOf(o.getSeries_id()));
            map.put("seriesName", o.getSeries_name());
            map.put("carType", String.valueOf(o.getCar_type()));
            // Null comments and a null address are sent as empty strings. Ids and coordinates are
            // turned into text with String.valueOf.
            map.put("comments", o.getUploader_comments() == null ? "" : o.getUploader_comments());
            map.put("lat", String.valueOf(o.getLat()));
            map.put("lng", String.valueOf(o.getLng()));
            map.put("address", o.getAddr() == null ? "" : o.getAddr());
            map.put("axisType", "gcj02");
            ApiClient.RequestBuilder request = new ApiClient.RequestBuilder("api/app/v1/loan/createOrder").addParams(map);
            request.successCallback = new CreateOrderSuccessListener(this, u, item, o, 1);
            // A network failure of the base info ends the whole run at once, and no file is sent.
            request.failureCallback = new SelectCarEventHandler((Function2<Object, Object, Unit>) (code, msg) -> {
                u.itemError(item, (String) msg, null);
                u.fail();
                return Unit.INSTANCE;
            });
            // Sent as GET, with the map as query parameters.
            request.enqueueGet();
        }

        /**
         * A success counts the base step and moves on to the first file, or to the submit when
         * there are no files. Codes 3501 and 3502 go to fail3501, and any other answer fails the
         * run with this item's message.
         */
        public static void handleCreateOrderResult(BaseUpload step, Uploader uploader, UploadItem item, OrderBean orderBean, String response) {
            if (uploader.canceled) return;
            BaseModel model = new BaseModel(response);
            if (model.isSuccess(AuctionSdk.Companion.getInstance().getContext(), false)) {
                uploader.itemSuccess(item, null);
                step.next();
            } else if (model.getCode() == 3501 || model.getCode() == 3502) {
                uploader.fail3501(model.getMsg());
            } else {
                uploader.itemError(item, model.getMsg(), null);
                uploader.fail();
            }
        }
    }

    /**
     * Sends one file through the storage strategy; the strategy's success or error moves on.
     */
    public static final class FileUpload extends ResUpload {
        private final Uploader uploader;
        private final UploadItem item;
        private final File file;

        public FileUpload(Uploader uploader, UploadItem item, File file, ResUpload next) {
            super(next);
            this.uploader = uploader;
            this.item = item;
            this.file = file;
            uploader.fileSteps.put(item, this);
        }

        @Override
        public void upload() {
            if (uploader.canceled) return;
            // A missing local file is shown as a started item that then fails, and the chain goes
            // on so the other files are still tried; the run then fails at the submit step. The
            // item never counts toward done, so the percent stays below 100.
            if (!file.isFile()) {
                uploader.startItem(item);
                uploader.itemError(item, "文件不存在", null);
                next();
                return;
            }
            // The strategy reports back through this Uploader's item methods, which continue the
            // chain through fileSteps.
            uploader.strategy.upload(item, file, uploader);
        }
    }

    /**
     * Submits the order with the stored urls of all its files.
     */
    public static final class OrderUpload extends ResUpload {
        private final Uploader uploader;

        public OrderUpload(Uploader uploader, ResUpload next) {
            super(next);
            this.uploader = uploader;
        }

        @Override
        public void upload() {
            Uploader u = uploader;
            if (u.canceled) return;
            // Any item error of the run, including earlier file failures, stops here before the
            // submit item is even started.
            if (!u.errors.isEmpty()) {
                u.fail();
                return;
            }
            UploadItem item = u.item(TYPE_SUBMIT, "提交订单", null, null, "");
            u.startItem(item);
            JSONArray photos = new JSONArray();
            try {
                // All valid photos of the order are sent, including those uploaded in an earlier
                // run, each with the storage path saved by onItemSuccess.
                for (PhotoBean p : PhotoDb.select(u.orderId, null)) {
                    if (p.getStatus() == PhotoBean.STATUS_INVALID) continue;
                    photos.put(new JSONObject().put("id", p.getId()).put("categoryId", p.getCategory_id())
                            .put("picType", p.getPicType()).put("url", p.getStorage_path()).put("comments", p.getComments())
                            .put("lng", p.getLng()).put("lat", p.getLat()).put("address", p.getAddr()));
                }
            } catch (Exception e) {
                // A JSON error is only printed; the photos added before it are still sent.
                e.printStackTrace();
            }
            // Without a video record, an empty video value is sent.
            VideoBean video = VideoDb.select(u.orderId);
            ApiClient.RequestBuilder request = new ApiClient.RequestBuilder("api/app/v1/loan/submitOrder")
                    .addParam("orderId", u.orderId)
                    .addParam("photos", photos.toString())
                    .addParam("video", video == null ? "" : video.getStorage_path());
            request.successCallback = new LocationResultListener(u, item, this, 2);
            request.failureCallback = new SubmitOrderErrorListener(item, this, u, 1);
            // Sent as POST, unlike the base info.
            request.enqueuePost();
        }

        /**
         * Only a successful submit stores status 1 and calls onSuccess. uploading is cleared here
         * because no later step follows.
         */
        public static void handleSubmitOrderResult(Uploader uploader, UploadItem item, OrderUpload step, String result) {
            if (uploader.canceled) return;
            BaseModel model = new BaseModel(result);
            if (model.isSuccess(AuctionSdk.Companion.getInstance().getContext(), false)) {
                uploader.itemSuccess(item, null);
                uploader.uploading = false;
                uploader.setOrderStatus(1);
                uploader.post(() -> uploader.callback.onSuccess(uploader.orderBean));
            } else if (model.getCode() == 3501 || model.getCode() == 3502) {
                uploader.fail3501(model.getMsg());
            } else {
                uploader.itemError(item, model.getMsg(), null);
                uploader.fail();
            }
        }

        /**
         * A network failure of the submit fails the run with the request's message and throwable.
         */
        public static void handleSubmitOrderError(UploadItem item, OrderUpload step, Uploader uploader, int code, String message, Throwable th) {
            if (uploader.canceled) return;
            uploader.itemError(item, message, th);
            uploader.fail();
        }
    }
}
