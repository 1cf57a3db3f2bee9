/*
 * Receives the captured bitmap photo from CaptureAction and does nothing when it is null.
 * Otherwise it resolves the activity's photo path and saves the bitmap there as a JPEG, passing
 * whether the camera layout is active, with PhotoSavedCallback notified afterwards.
 */
package com.ralrevel.common_eval_sdk.cameraactions;

import com.privetor.cameralib.pages.SingleShootActivity;
import com.ralrevel.common_eval_sdk.fileutils.CameraFileUtils;

import java.io.File;

public final class SaveResultCallback extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public final CaptureAction captureAction;

    public SaveResultCallback(CaptureAction $receiver) {
        super(1);
        this.captureAction = $receiver;
    }

    @Override
    public final Object invoke(Object obj) {
        com.ralrevel.common_eval_sdk.result.BitmapPhoto picture = (com.ralrevel.common_eval_sdk.result.BitmapPhoto) obj;
        if (picture == null) {
            return kotlin.Unit.INSTANCE;
        }
        SingleShootActivity singleShootActivity = this.captureAction.activity;
        // A blank photoPath is replaced by a freshly created camera file path and stored on the
        // activity, so later captures reuse it; a non-blank path is kept as is.
        singleShootActivity.photoPath = kotlin.text.StringsKt.isBlank(singleShootActivity.photoPath) ? CameraFileUtils.createCameraFilePath(this.captureAction.activity) : this.captureAction.activity.photoPath;
        // The file is built from the path just resolved, so it is never blank here.
        CameraFileUtils.saveBitmapAsJpeg(-1, -1, picture.bitmap, new File(this.captureAction.activity.photoPath), SingleShootActivity.getCameraLayout(this.captureAction.activity).isActive(), new PhotoSavedCallback(this));
        return kotlin.Unit.INSTANCE;
    }
}
