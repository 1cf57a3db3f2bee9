/*
 * Photo-save callback bound to one photo slot. On success it stores the saved path at its index in
 * the camera activity; on failure it shows a toast.
 */
package com.ralrevel.common_eval_sdk.camera;

import com.privetor.customcamera.activity.CameraActivity;
import com.privetor.customcamera.util.ToastUtil;
import com.ralrevel.common_eval_sdk.camera3.MainThread;

public final class SavePhotoCallback implements MainThread.Callback {
    public final CameraActivity activity;
    public final int index;

    public SavePhotoCallback(CameraActivity activity, int i) {
        this.activity = activity;
        // The index picks which slot the saved path fills, so each pending save needs its own
        // instance.
        this.index = i;
    }

    @Override
    public final void onSaved(String imgPath) {
        CameraActivity.savePhotoPath(this.activity, this.index, imgPath);
    }

    @Override
    public final void onSaveFailed() {
        ToastUtil.show(this.activity, "图片保存失败");
    }
}
