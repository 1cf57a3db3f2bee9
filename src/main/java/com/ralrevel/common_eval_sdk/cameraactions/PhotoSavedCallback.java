/*
 * Reaches the SingleShootActivity through the SaveResultCallback's capture action, then branches
 * on the Boolean passed to invoke.
 */
package com.ralrevel.common_eval_sdk.cameraactions;

import com.privetor.cameralib.pages.SingleShootActivity;
import com.ralrevel.common_eval_sdk.util.ViewUtils;

/**
 * Told whether the single shot was written to the photo path: shows it for confirming, or says it
 * failed and lets the user shoot again.
 */
public final class PhotoSavedCallback extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public final SaveResultCallback saveResultCallback;

    public PhotoSavedCallback(SaveResultCallback $receiver) {
        super(1);
        this.saveResultCallback = $receiver;
    }

    @Override
    public final Object invoke(Object obj) {
        SingleShootActivity activity = this.saveResultCallback.captureAction.activity;
        // The argument is unboxed, so the caller must pass a non-null Boolean; null would throw
        // here.
        if ((Boolean) obj) {
            activity.showResult();
        } else {
            ViewUtils.showToast(activity, "照片保存失败");
            activity.resetCapture();
        }
        return kotlin.Unit.INSTANCE;
    }
}
