/*
 * Camera screen that scans a VIN either from the live preview or from an image picked in another
 * activity. onViewCreated sizes the preview from paramsUtils, initialises the OCR engine, adds the
 * finder overlay and registers for surface events. onResume opens the camera, surfaceCreated posts
 * focusTask to apply camera parameters, and surfaceChanged starts a handler loop that autofocuses
 * every 2.5 seconds. Frames and picked images are recognized off the main thread on one shared
 * executor, guarded by the recognizing and destroyed flags that worker tasks also write; a found
 * VIN is handed back to the host activity, which then finishes.
 */
package com.ralrevel.common_eval_sdk.vincamera;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.hardware.Camera;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.huitong.yunhuipai.R;
import com.ralrevel.common_eval_sdk.config.VinTemplateConfig;
import com.ralrevel.common_eval_sdk.model2.ConfigData;
import com.ralrevel.common_eval_sdk.model2.FlagData;
import com.ralrevel.common_eval_sdk.packages.vinscan.utils.CameraParametersUtils;
import com.ralrevel.common_eval_sdk.packages.vinscan.utils.CameraSetting;
import com.ralrevel.common_eval_sdk.packages.vinscan.utils.RecogOpera;
import com.ralrevel.common_eval_sdk.packages.vinscan.utils.VINRecogParameter;
import com.ralrevel.common_eval_sdk.packages.vinscan.views.VinFinderView;
import com.ralrevel.common_eval_sdk.recog.RecogService.RecogBinder;
import com.ralrevel.common_eval_sdk.tasks.TaskRunnable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import kotlin.jvm.internal.Intrinsics;

public final class VinOcrFragment extends Fragment implements SurfaceHolder.Callback, Camera.PreviewCallback {
    public static final int DEFAULT_MODE = 0;
    /**
     * Value returned by setCameraDisplayOrientation in onResume; it is passed on to every
     * setCameraParameters call.
     */
    public int cameraOrientation;
    public CameraParametersUtils paramsUtils;
    /**
     * Copied from paramsUtils in onViewCreated; the ratio height over width is the aspect passed
     * to setCameraParameters.
     */
    public int previewHeight;
    public int previewWidth;
    /**
     * True while a recognition task is pending; read under synchronized in onPreviewFrame and
     * cleared by RecognizeImageTask.
     */
    public boolean recognizing;
    public final ArrayList<Integer> cameraFeatures = new ArrayList<>();
    /**
     * Once true, onPreviewFrame ignores every frame; it is set on destroy and when a VIN has been
     * found.
     */
    public boolean destroyed;
    public int displayRotation;
    /**
     * Lets the first onResume skip setCameraParameters, leaving that step to focusTask, which
     * surfaceCreated posts.
     */
    public boolean firstLaunch = true;
    public boolean isYyzzTemplate;
    public SurfaceHolder surfaceHolder;
    public VinFinderView finderView;
    // Re-runs autofocus every 2.5 seconds once message 100 has been sent.
    @SuppressLint("HandlerLeak")
    public final Handler handler = new Handler() {
        @Override
        public final void handleMessage(Message msg) {
            Intrinsics.checkNotNullParameter(msg, "msg");
            if (msg.what == 100) {
                CameraSetting.getInstance(VinOcrFragment.this.getContext()).autoFocus(VinOcrFragment.this.camera);
                sendEmptyMessageDelayed(100, 2500L);
            }
        }
    };
    /**
     * Must be 0 for onPreviewFrame to submit a frame.
     */
    public int previewBusy;
    public Camera.Size previewSize;
    public RecogOpera recogOpera;
    public final VINRecogParameter recogParameter = new VINRecogParameter();
    /**
     * One worker thread with a one-slot queue, so at most one task runs and one waits; preview
     * frames and picked images share it.
     */
    public final ThreadPoolExecutor executor = new ThreadPoolExecutor(1, 1, 3, TimeUnit.MILLISECONDS, new ArrayBlockingQueue(1));
    /**
     * Posted from surfaceCreated and removed in onDestroy, so it cannot run after the camera is
     * released.
     */
    public final CameraFlashOrRefreshTask focusTask = new CameraFlashOrRefreshTask(this, 0);
    public boolean flashOn;
    public Camera camera;
    public VinTemplateConfig vinTemplateConfig;

    /**
     * Reports the VIN and the image path as extras "vin" and "vin_path" with result code -1
     * (Activity.RESULT_OK), then finishes the host activity; each step is skipped if no activity
     * is attached.
     */
    public final void returnVinResult(String str, String str2) {
        Intent intent = new Intent();
        intent.putExtra("vin", str);
        intent.putExtra("vin_path", str2);
        Activity activity2 = getActivity();
        if (activity2 != null) {
            activity2.setResult(-1, intent);
        }
        Activity activity3 = getActivity();
        if (activity3 != null) {
            activity3.finish();
        }
    }

    @Override
    public final void onActivityResult(int i, int i2, Intent intent) {
        RecogBinder recogBinder;
        super.onActivityResult(i, i2, intent);
        // Only request code 1000 with RESULT_OK is handled; cancellations and other requests are
        // ignored.
        if (i != 1000 || i2 != -1) {
            return;
        }
        List stringArrayListExtra = intent.getStringArrayListExtra("KEY_OUTPUT_IMAGE_PATH_LIST");
        if (stringArrayListExtra == null) {
            stringArrayListExtra = Collections.emptyList();
        }
        Intrinsics.checkNotNullExpressionValue(stringArrayListExtra, "parseResult(data)");
        // When several images come back only the first path is recognized; an empty list does
        // nothing.
        if (!stringArrayListExtra.isEmpty()) {
            final String str = (String) stringArrayListExtra.get(0);
            RecogOpera recogOpera2 = this.recogOpera;
            if (recogOpera2 == null) {
                recogBinder = null;
            } else {
                recogBinder = recogOpera2.getRecogBinder();
            }
            // Recognition starts only if the engine's service reports initState 0 and no other
            // recognition is running; otherwise the pick is dropped without notice.
            if (recogBinder != null && recogBinder.service.initState == 0 && !this.recognizing) {
                // Set before submitting, so that onPreviewFrame and a second pick do not start
                // overlapping work.
                this.recognizing = true;
                Toast.makeText(getActivity(), "识别中...", 0).show();
                this.executor.execute(new RecognizeImageTask(recogBinder, str, this));
            }
        }
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        return layoutInflater.inflate(R.layout.fragment_vin_ocr, viewGroup, false);
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, bundle);
        Context context = getContext();
        // The preview dimensions are read from paramsUtils only after setScreenSize has run on it,
        // so that call must come first.
        this.paramsUtils = new CameraParametersUtils(context);
        Activity activity = getActivity();
        Intrinsics.checkNotNull(activity);
        this.displayRotation = activity.getWindowManager().getDefaultDisplay().getRotation();
        CameraParametersUtils cameraParametersUtils = this.paramsUtils;
        Intrinsics.checkNotNull(cameraParametersUtils);
        cameraParametersUtils.setScreenSize(getContext());
        CameraParametersUtils cameraParametersUtils2 = this.paramsUtils;
        Intrinsics.checkNotNull(cameraParametersUtils2);
        this.previewWidth = cameraParametersUtils2.srcWidth;
        CameraParametersUtils cameraParametersUtils3 = this.paramsUtils;
        Intrinsics.checkNotNull(cameraParametersUtils3);
        this.previewHeight = cameraParametersUtils3.srcHeight;
        Context context2 = getContext();
        this.recogOpera = new RecogOpera(context2);
        RecogOpera recogOpera2 = this.recogOpera;
        recogOpera2.initOcr();
        RecogOpera recogOpera3 = this.recogOpera;
        Intrinsics.checkNotNull(recogOpera3);
        // This template config supplies the finder overlay's first flag and, in onResume, the
        // field list for that flag.
        this.vinTemplateConfig = recogOpera3.getWlci_Portrait();
        View view2 = getView();
        ((LinearLayout) (view2 == null ? null : view2.findViewById(R.id.cb_flash))).setOnClickListener(new PicEditClickListener(this, 1));
        View view3 = getView();
        ((LinearLayout) (view3 == null ? null : view3.findViewById(R.id.ll_select))).setOnClickListener(new ActionClickListener(this, 0));
        Context context3 = getContext();
        Intrinsics.checkNotNull(context3);
        VinTemplateConfig vinTemplateConfig2 = this.vinTemplateConfig;
        Intrinsics.checkNotNull(vinTemplateConfig2);
        VinTemplateConfig vinTemplateConfig3 = this.vinTemplateConfig;
        Intrinsics.checkNotNull(vinTemplateConfig3);
        this.finderView = new VinFinderView(context3, vinTemplateConfig2, ((FlagData) vinTemplateConfig3.flags.get(0)).text);
        // Inserted at child index 1, so it is drawn above the first child of rl_content.
        View view4 = getView();
        ((RelativeLayout) (view4 == null ? null : view4.findViewById(R.id.rl_content))).addView(this.finderView, 1);
        View view5 = getView();
        this.surfaceHolder = ((SurfaceView) (view5 == null ? null : view5.findViewById(R.id.surface_view))).getHolder();
        SurfaceHolder surfaceHolder2 = this.surfaceHolder;
        Intrinsics.checkNotNull(surfaceHolder2);
        surfaceHolder2.addCallback(this);
        SurfaceHolder surfaceHolder3 = this.surfaceHolder;
        Intrinsics.checkNotNull(surfaceHolder3);
        // 3 is SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS, the type older Android versions require
        // for a camera preview.
        surfaceHolder3.setType(3);
    }

    /**
     * The executor is shut down first so onPreviewFrame, which checks isShutdown, stops
     * submitting. Then the engine is freed, the autofocus loop (message 100) and any pending
     * focusTask are removed, and the camera is closed with mode 0.
     */
    @Override
    public final void onDestroy() {
        this.executor.shutdown();
        RecogOpera recogOpera2 = this.recogOpera;
        if (recogOpera2 != null) {
            recogOpera2.freeKernalOpera(getContext());
        }
        this.handler.removeMessages(100);
        this.handler.removeCallbacks(this.focusTask);
        this.destroyed = true;
        releaseCamera(0);
        super.onDestroy();
    }

    @Override
    public final void onDestroyView() {
        if (this.finderView != null) {
            View view = getView();
            ((RelativeLayout) (view == null ? null : view.findViewById(R.id.rl_content))).removeView(this.finderView);
            VinFinderView vinFinderView = this.finderView;
            Intrinsics.checkNotNull(vinFinderView);
            vinFinderView.destroyDrawingCache();
            // Resets the shared selected-field index so the next onResume reads the first field's
            // config.
            VinFinderView.Companion.setFieldsPosition(0);
            this.finderView = null;
        }
        super.onDestroyView();
    }

    // Mode 1 only stops the preview; any other mode closes and releases the camera.
    public final void releaseCamera(int i) {
        if (this.camera != null) {
            if (i == 1) {
                Camera camera2 = this.camera;
                Intrinsics.checkNotNull(camera2);
                // The callback is detached before stopping, so no further frames reach
                // onPreviewFrame.
                camera2.setPreviewCallback((Camera.PreviewCallback) null);
                Camera camera3 = this.camera;
                Intrinsics.checkNotNull(camera3);
                camera3.stopPreview();
                return;
            }
            CameraSetting.getInstance(getContext()).closeCamera(this.camera);
            // Cleared so the next onResume opens a new camera instead of restarting the preview.
            this.camera = null;
        }
    }

    @Override
    public final void onPause() {
        super.onPause();
        // The camera stays open here; onResume reopens only when the field is null, and otherwise
        // restarts the stopped preview there.
        releaseCamera(1);
    }

    @Override
    public final void onPreviewFrame(byte[] bArr, Camera camera2) {
        Intrinsics.checkNotNullParameter(bArr, "bytes");
        Intrinsics.checkNotNullParameter(camera2, "camera");
        if (this.destroyed) {
            return;
        }
        boolean busy;
        // recognizing is also written by worker tasks, so it is read here under the fragment's
        // lock.
        synchronized (this) {
            busy = this.recognizing;
        }
        if (!busy && !this.executor.isShutdown()) {
            RecogOpera recogOpera2 = this.recogOpera;
            Intrinsics.checkNotNull(recogOpera2);
            // Logs the engine's init result on every frame that passes the busy check.
            Log.d("iTH_InitSmartVisionSDK", String.valueOf(recogOpera2.iTH_InitSmartVisionSDK));
            RecogOpera recogOpera3 = this.recogOpera;
            Intrinsics.checkNotNull(recogOpera3);
            // A frame is submitted only when the SDK init result is 0 and previewBusy is 0; its
            // bytes are handed to a TaskRunnable with id 2.
            if (recogOpera3.iTH_InitSmartVisionSDK == 0 && this.previewBusy == 0) {
                this.executor.execute(new TaskRunnable(this, bArr, 2));
            }
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        VinTemplateConfig vinTemplateConfig2 = this.vinTemplateConfig;
        Intrinsics.checkNotNull(vinTemplateConfig2);
        VinTemplateConfig vinTemplateConfig3 = this.vinTemplateConfig;
        Intrinsics.checkNotNull(vinTemplateConfig3);
        List<ConfigData> list = vinTemplateConfig2.configMap.get(((FlagData) vinTemplateConfig3.flags.get(0)).text);
        Intrinsics.checkNotNull(list);
        // isYyzzTemplate follows the remark of the currently selected field. With fieldsPosition 0
        // and a first field whose remark is "SV_ID_YYZZ_MOBILEPHONE" it becomes true; any other
        // remark gives false. The flag is later passed to setCameraParameters.
        if (Intrinsics.areEqual(list.get(VinFinderView.Companion.getFieldsPosition()).remark, "SV_ID_YYZZ_MOBILEPHONE")) {
            this.isYyzzTemplate = true;
        } else {
            this.isYyzzTemplate = false;
        }
        try {
            if (this.camera == null) {
                // Camera id 0 is opened, and its orientation is computed from the displayRotation
                // stored in onViewCreated.
                this.camera = CameraSetting.getInstance(getContext()).open(0, this.camera);
                this.cameraOrientation = CameraSetting.getInstance(getContext()).setCameraDisplayOrientation(this.displayRotation);
                // Parameters are applied here only when the camera is reopened after an earlier
                // launch.
                if (!this.firstLaunch) {
                    CameraSetting.getInstance(getContext()).setCameraParameters((Fragment) this, this.surfaceHolder, (Activity) getActivity(), this.camera, ((float) this.previewHeight) / ((float) this.previewWidth), this.cameraFeatures, false, this.cameraOrientation, this.isYyzzTemplate);
                }
                this.firstLaunch = false;
            } else {
                // The camera is still open after onPause, so this fragment is reattached as the
                // preview callback and the stopped preview is restarted.
                this.camera.setPreviewCallback(this);
                this.camera.startPreview();
            }
        } catch (Exception e) {
            // Any failure to open or configure is only printed; the camera field may stay null, in
            // which case focusTask and releaseCamera do nothing.
            e.printStackTrace();
        }
    }

    @Override
    public final void onStart() {
        super.onStart();
        // Set on every start, including a return from another activity.
        this.recogParameter.isFirstProgram = true;
    }

    @Override
    public final void surfaceChanged(SurfaceHolder surfaceHolder2, int i, int i2, int i3) {
        Intrinsics.checkNotNullParameter(surfaceHolder2, "holder");
        Message message = new Message();
        message.what = 100;
        // Message 100 starts the handler's autofocus loop, which reschedules itself every 2500 ms
        // until onDestroy removes it.
        this.handler.sendMessage(message);
    }

    @Override
    public final void surfaceCreated(SurfaceHolder surfaceHolder2) {
        Intrinsics.checkNotNullParameter(surfaceHolder2, "surfaceHolder");
        // focusTask runs on the main thread after this callback returns, and does nothing if the
        // camera failed to open.
        this.handler.post(this.focusTask);
    }

    @Override
    public final void surfaceDestroyed(SurfaceHolder surfaceHolder2) {
        Intrinsics.checkNotNullParameter(surfaceHolder2, "surfaceHolder");
    }
}
