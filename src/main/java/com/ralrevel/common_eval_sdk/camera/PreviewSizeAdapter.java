/*
 * Camera preview-size callback that resizes the activity's preview container. Its width is tied to
 * the screen height, and its height keeps the camera preview's aspect ratio.
 */
package com.ralrevel.common_eval_sdk.camera;

import android.view.ViewGroup;

import com.privetor.customcamera.activity.CameraActivity;
import com.privetor.customcamera.interfaces.CameraPreviewSizeCallback;
import com.privetor.customcamera.util.UIUtill;

public final class PreviewSizeAdapter implements CameraPreviewSizeCallback {
    public final CameraActivity activity;

    public PreviewSizeAdapter(CameraActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void setPreviewSize(int previewWidth, int previewHeight) {
        // Width follows the display height at a 3900:2925 ratio, height keeps the preview's aspect
        int expectedWidth = Math.round(UIUtill.getDisplayHeight(this.activity.activity) * 3900 / 2925.0f);
        // Example: a display height of 2925 gives a width of 3900, and a 1920x1080 preview then
        // gives a height of round(1080*3900/1920) = round(2193.75) = 2194.
        int expectedHeight = Math.round((((float) (previewHeight * expectedWidth)) * 1.0f) / ((float) previewWidth));
        ViewGroup.LayoutParams params = this.activity.fl_cl.getLayoutParams();
        params.width = expectedWidth;
        params.height = expectedHeight;
        // Setting the params back requests a relayout, so the new size takes effect.
        this.activity.fl_cl.setLayoutParams(params);
    }
}
