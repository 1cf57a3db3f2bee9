/*
 * Runnable that sets the iv_preview image's height to three quarters of the camera layout's width
 * and writes the params back.
 */
package com.ralrevel.common_eval_sdk.cameraactions;

import android.view.ViewGroup;
import android.widget.ImageView;

import com.huitong.yunhuipai.R;
import com.privetor.cameralib.pages.ContinuousShootPostCarActivity;
import com.privetor.cameralib.widgets.CameraLayoutForContinuousPostCar;

public final class PreviewLayoutAdjuster implements Runnable {
    public final ContinuousShootPostCarActivity activity;

    public PreviewLayoutAdjuster(ContinuousShootPostCarActivity $receiver) {
        this.activity = $receiver;
    }

    @Override
    public final void run() {
        ViewGroup.LayoutParams layoutParams;
        ImageView imageView = (ImageView) this.activity.findCachedView(R.id.iv_preview);
        ImageView imageView2 = (ImageView) this.activity.findCachedView(R.id.iv_preview);
        ViewGroup.LayoutParams layoutParams2 = imageView2.getLayoutParams();
        // If the image has no layout params, null is written back unchanged.
        if (layoutParams2 != null) {
            // Before layout the camera width is 0, giving height 0; a width of 720 gives round(720
            // * 3 / 4) = 540.
            CameraLayoutForContinuousPostCar cameraLayoutForContinuousPostCar = (CameraLayoutForContinuousPostCar) this.activity.findCachedView(R.id.cameraLayout);
            layoutParams = layoutParams2;
            // 4:3 area matching the camera width
            layoutParams.height = kotlin.math.MathKt.roundToInt((((float) cameraLayoutForContinuousPostCar.getWidth()) * 3.0f) / ((float) 4));
        } else {
            layoutParams = null;
        }
        imageView.setLayoutParams(layoutParams);
    }
}
