/*
 * Runs driving-license recognition from camera to parsed result. identification requests the
 * camera and storage permissions, then launches VinScanActivity; the returned photo path goes to
 * upload, which compresses it, uploads it, and hands the uploaded key to license, which posts it
 * to the recognition endpoint and parses a DrivingLicenseInfo. handleCameraResult joins the
 * pipeline at upload for callers that launch the scan screen themselves. The view callback is held
 * weakly through InternalCallback, so when it has been collected, the async steps quietly stop or
 * drop their reports.
 */
package com.ralrevel.common_eval_sdk.packages.vinscan.utils;

import android.app.Activity;
import android.content.Intent;

import androidx.annotation.Keep;

import top.zibin.luban.Luban;
import com.ralrevel.common_eval_sdk.coroutine.ApiClient;
import com.ralrevel.common_eval_sdk.util.FragmentUtils;
import com.ralrevel.common_eval_sdk.launcher.ActivityLauncher;
import com.ralrevel.common_eval_sdk.model.BaseModel;
import com.ralrevel.common_eval_sdk.packages.upload.uploader.IUploadStrategy;
import com.ralrevel.common_eval_sdk.packages.upload.uploader.UploadItem;
import com.ralrevel.common_eval_sdk.packages.upload.uploader.strategy.HTStrategy;
import com.ralrevel.common_eval_sdk.packages.vinscan.VinScanActivity;
import com.ralrevel.common_eval_sdk.permission.Permission2;
import com.ralrevel.common_eval_sdk.util.CommonUtils;

import java.io.File;
import java.lang.ref.WeakReference;
import kotlin.Pair;
import com.google.gson.annotations.SerializedName;

/**
 * 行驶证帮助类
 */
public final class VinDrivingLicenseHelp {

    /**
     * 启动识别行驶证
     */
    public static final void identification(final int type, final IViewCallback callback) {
        // Wraps the caller weakly so the permission request and the async steps after it do not
        // keep the view alive.
        final InternalCallback internalCallback = new InternalCallback(callback);
        // The scan is launched from the requestWith action rather than directly, so it always goes
        // through the camera and storage permission request first.
        Permission2//
                .create(callback.getActivity(), "android.permission.CAMERA", "android.permission.READ_EXTERNAL_STORAGE")//
                .requestWith(() -> startScan(type, internalCallback));
    }

    /**
     * 行驶证
     */
    public void license(final String path, final String url, final IViewCallback callback) {
        // Reuses an existing wrapper instead of wrapping it twice; the scan flow reaches this
        // method with an InternalCallback.
        final InternalCallback internalCallback = (callback instanceof InternalCallback) ?
                (InternalCallback) callback :
                new InternalCallback(callback);
        // In the full scan flow, upload has already called start(), so the view receives start
        // twice.
        callback.start();
        // Carries the local path and URL so that failure reports can still show the image.
        final DrivingLicenseInfo info = new DrivingLicenseInfo();
        info.setImageUrl(url);
        info.setImagePath(path);
        // Recognition is done by the server from the uploaded image URL, not from the local file.
        ApiClient.RequestBuilder builder = new ApiClient.RequestBuilder("api/app/v1/loan/identifyDrivingLicense");
        builder.params.put("img_url", url);
        // Every network failure maps to the same fixed message; the code and throwable are
        // dropped.
        builder.failureCallback = (code, message, throwable) -> callback.failure(info, "智能识别失败，请重试");
        builder.successCallback = json -> {
            // If the view or its activity is gone, the response is ignored and neither success nor
            // failure is reported.
            Activity activity = internalCallback.getActivity();
            if (activity != null) {
                BaseModel result = new BaseModel(json);
                // Both the success flag and data that parses as a JSON object are required;
                // anything else counts as a failed recognition.
                if (result.isSuccess(activity, false) && FragmentUtils.toJsonObject(result.getData()) != null) {
                    DrivingLicenseInfo info1 = FragmentUtils.fromJson(result.getData(), DrivingLicenseInfo.class);
                    // Path and URL are set from the local values, overwriting any image fields
                    // parsed from the response.
                    info1.setImagePath(path);
                    info1.setImageUrl(url);
                    callback.success(info1);
                } else {
                    callback.failure(info, "智能识别失败，请重试");
                }
            }
        };
        builder.enqueuePost();
    }

    /**
     * VinScanActivity启动相关
     */
    private void start(final int type, final IViewCallback callback) {
        // With no activity, nothing is launched and the callback gets no report.
        Activity activity = callback.getActivity();
        if (activity == null) return;
        // An error from the launch is only printed; the callback is not told.
        ActivityLauncher.Companion //
                .from(activity) //
                .launch(new Intent(activity, VinScanActivity.class), new Pair<>("scan_type", type))//
                .addCallback(data -> {
                    // The scan screen returns the photo through the vin_camera_path extra; an
                    // empty path is reported as a failure with null info.
                    String path = data.getStringExtra("vin_camera_path");
                    if (CommonUtils.isNotEmpty(path)) {
                        upload(path, callback);
                    } else {
                        callback.failure(null, "智能识别失败，请重试");
                    }
                }, throwable -> throwable.printStackTrace());
    }


    /**
     * 压缩图片相关
     */
    private String lubanPic(final String path, final IViewCallback callback) {
        Activity activity = callback.getActivity();
        // Returns an empty string when the activity is gone.
        if (activity == null) return "";
        // Starts with the original path, so any exception thrown while compressing leaves the
        // uncompressed file to be uploaded.
        String result = path;
        try {
            Luban.Builder builder = new Luban.Builder(activity);
            // Compressed output is written into MediaHelp's press cache folder.
            builder.targetDir = MediaHelp.getPressCacheFile().getAbsolutePath();
            // compress returns the File directly, so compression runs on the calling thread before
            // the upload starts.
            File file = builder.compress(path);
            result = file.getAbsolutePath();
            if (result == null) {
                result = path;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * 上传提交数据相关
     */
    private void upload(final String src, final IViewCallback callback) {
        // Stops silently when there is no activity, before start() is sent.
        if (callback.getActivity() == null) return;
        callback.start();
        String path = lubanPic(src, callback);
        HTStrategy strategy = new HTStrategy();
        File file = new File(path);
        UploadItem item = new UploadItem(1, "ocr", 0, 0, null, null, null, null, null, 508, null);
        // Failure reports from the upload carry the compressed path.
        DrivingLicenseInfo info = new DrivingLicenseInfo();
        info.setImagePath(path);
        strategy.upload(item, file, new IUploadStrategy.IUploadCallback() {
            @Override
            public void onItemStart(UploadItem uploadInfo) {

            }

            @Override
            public void onItemSuccess(UploadItem uploadInfo, IUploadStrategy.Result result) {
                // The result key is used as the image URL for recognition; an empty key counts as
                // a failure.
                String photoUrl = result.getKey();
                if (CommonUtils.isEmpty(photoUrl)) {
                    callback.failure(info, "智能识别失败，请重试");
                } else {
                    license(path, photoUrl, callback);
                }
            }

            @Override
            public void onItemError(UploadItem uploadInfo, String message, Throwable throwable) {
                callback.failure(info, "智能识别失败，请重试");
            }

            // Cancel, start and progress events are ignored, so a cancelled upload sends no report
            // to the view.
            @Override
            public void onItemCancel(UploadItem uploadInfo) {

            }

            @Override
            public void onItemProgress(UploadItem uploadInfo, double progress) {

            }
        });
    }

    /**
     * Result of the scan screen (shared callback adapter): the photo at vin_camera_path is sent for
     * recognition; no path is a failure.
     */
    public static void handleCameraResult(IViewCallback callback, Intent data) {
        // A null Intent is treated the same as a missing path.
        String path = data == null ? null : data.getStringExtra("vin_camera_path");
        if (CommonUtils.isNotEmpty(path)) {
            // Goes through the singleton because upload is an instance method; the callback is
            // used as passed, with no weak wrapper added here.
            INSTANCE.upload(path, callback);
        } else {
            callback.failure(null, "智能识别失败，请重试");
        }
    }

    /**
     * Static bridge that lets the permission lambda reach the private instance method.
     */
    private static final void startScan(int type, InternalCallback internalCallback) {
        INSTANCE.start(type, internalCallback);
    }

    //行驶证信息
    @Keep
    public static final class DrivingLicenseInfo {

        /**
         * Gson maps the snake_case JSON keys onto these final fields by reflection; vin has no
         * annotation, so it matches the key "vin".
         */
        @SerializedName("engine_num")
        private final String engineNum;

        @SerializedName("plate_num")
        private final String plateNum;

        @SerializedName("register_date")
        private final String registerDate;

        private String imagePath;
        private String imageRelativeUrl;
        private String imageUrl;

        private final String vin;

        private int type;

        /**
         * Gson uses this no-arg constructor, so type stays 1 unless the JSON supplies another
         * value.
         */
        public DrivingLicenseInfo() {
            this(null, null, null, null);
        }

        public DrivingLicenseInfo(String vin, String engineNum, String plateNum, String registerDate) {
            this.vin = vin;
            this.engineNum = engineNum;
            this.plateNum = plateNum;
            this.registerDate = registerDate;
            this.type = 1;
        }

        public String getEngineNum() {
            return engineNum;
        }

        public String getImagePath() {
            return imagePath;
        }

        public String getImageRelativeUrl() {
            return imageRelativeUrl;
        }

        public String getImageUrl() {
            return imageUrl;
        }

        public String getPlateNum() {
            return plateNum;
        }

        public String getRegisterDate() {
            return registerDate;
        }

        public int getType() {
            return type;
        }

        public String getVin() {
            return vin;
        }

        public void setImagePath(String imagePath) {
            this.imagePath = imagePath;
        }

        public void setImageRelativeUrl(String imageRelativeUrl) {
            this.imageRelativeUrl = imageRelativeUrl;
        }

        public void setImageUrl(String imageUrl) {
            this.imageUrl = imageUrl;
        }

        public void setType(int type) {
            this.type = type;
        }

    }

    /**
     * A run calls start, then success or failure; failure can get null info when the scan returned
     * no path.
     */
    public interface IViewCallback {

        void failure(DrivingLicenseInfo imageInfo, String message);

        Activity getActivity();

        void success(DrivingLicenseInfo imageInfo);

        void start();
    }


    private VinDrivingLicenseHelp() {
        super();
    }

    /**
     * Holds the view weakly; each method checks get() and drops the call once the referent is
     * collected, and a null activity stops the pipeline.
     */
    public final static class InternalCallback extends WeakReference<IViewCallback> implements IViewCallback {

        public InternalCallback(IViewCallback base) {
            super(base);
        }

        @Override
        public void failure(DrivingLicenseInfo imageInfo, String message) {
            IViewCallback cb = get();
            if (cb != null) {
                cb.failure(imageInfo, message);
            }
        }

        @Override
        public Activity getActivity() {
            IViewCallback cb = get();
            return (cb == null) ? null : cb.getActivity();
        }

        @Override
        public void start() {
            IViewCallback cb = get();
            if (cb != null) {
                cb.start();
            }
        }

        @Override
        public void success(DrivingLicenseInfo imageInfo) {
            IViewCallback cb = get();
            if (cb != null) {
                cb.success(imageInfo);
            }
        }
    }


    /**
     * The one instance, used by the static entry points to reach the private instance methods.
     */
    public static final VinDrivingLicenseHelp INSTANCE = new VinDrivingLicenseHelp();
}
