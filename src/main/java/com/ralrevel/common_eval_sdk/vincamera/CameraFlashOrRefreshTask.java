/*
 * Runnable that does one of two jobs on the object it is given, chosen by taskId. With 0 the
 * target must be a VinOcrFragment: if its camera is open, the camera's parameters are reapplied,
 * its flash is switched off, and the flash label and icon are reset. With any other id the target
 * must be a PageRefreshLayout, which is asked to load more. VinOcrFragment posts a task 0 to its
 * handler when the preview surface is created.
 */
package com.ralrevel.common_eval_sdk.vincamera;

import android.content.Context;
import android.hardware.Camera;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.huitong.yunhuipai.R;
import com.ralrevel.common_eval_sdk.packages.vinscan.utils.CameraSetting;
import com.drake.brv.PageRefreshLayout;
import kotlin.jvm.internal.Intrinsics;

public final class CameraFlashOrRefreshTask implements Runnable {
    public final int taskId;
    /**
     * Cast in run to the type that matches taskId, so a mismatched pair fails with
     * ClassCastException.
     */
    public final Object target;

    public CameraFlashOrRefreshTask(Object obj, int i) {
        this.taskId = i;
        this.target = obj;
    }

    // Task 0 reapplies the camera parameters and turns the flash off; any other id starts loading on a PageRefreshLayout.
    @Override
    public final void run() {
        switch (taskId) {
            case 0:
                VinOcrFragment vinOcrFragment = (VinOcrFragment) this.target;
                int i = VinOcrFragment.DEFAULT_MODE;
                Intrinsics.checkNotNullParameter(vinOcrFragment, "this$0");
                if (vinOcrFragment.camera != null) {
                    // The aspect passed is previewHeight over previewWidth; for example, 2340 and
                    // 1080 give about 2.17.
                    CameraSetting.getInstance(vinOcrFragment.getContext()).setCameraParameters(vinOcrFragment, vinOcrFragment.surfaceHolder, vinOcrFragment.getActivity(), vinOcrFragment.camera, ((float) vinOcrFragment.previewHeight) / ((float) vinOcrFragment.previewWidth), vinOcrFragment.cameraFeatures, false, vinOcrFragment.cameraOrientation, vinOcrFragment.isYyzzTemplate);
                    Camera camera = vinOcrFragment.camera;
                    Intrinsics.checkNotNull(camera);
                    // Read back after the parameters are applied, so the fragment's previewSize
                    // matches what the camera now uses.
                    vinOcrFragment.previewSize = camera.getParameters().getPreviewSize();
                    // The field, the camera flash and the tv_flash and iv_flash widgets are all
                    // set to the off state together so they stay consistent.
                    vinOcrFragment.flashOn = false;
                    CameraSetting.getInstance(vinOcrFragment.getContext()).closedCameraFlash(vinOcrFragment.camera);
                    View view = vinOcrFragment.getView();
                    TextView textView = (TextView) (view == null ? null : view.findViewById(R.id.tv_flash));
                    textView.setText("轻触点亮手电筒");
                    View view2 = vinOcrFragment.getView();
                    ImageView imageView = (ImageView) (view2 != null ? view2.findViewById(R.id.iv_flash) : null);
                    Context context = vinOcrFragment.getContext();
                    Intrinsics.checkNotNull(context);
                    int i2 = R.drawable.ic_ocr_flashlight_off;
                    imageView.setImageDrawable(androidx.core.content.ContextCompat.getDrawable(context, i2));
                }
                return;
            default:
                PageRefreshLayout pageRefreshLayout = (PageRefreshLayout) this.target;
                Intrinsics.checkNotNullParameter(pageRefreshLayout, "this$0");
                // Loading is triggered only when the layout is idle; while a refresh or load is
                // already running nothing happens.
                if (pageRefreshLayout.getState() == com.scwang.smart.refresh.layout.constant.RefreshState.None) {
                    pageRefreshLayout.autoLoadMore();
                }
                return;
        }
    }
}
