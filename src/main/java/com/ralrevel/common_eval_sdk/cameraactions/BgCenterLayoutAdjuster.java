/*
 * Runnable that sets the bg_center layout's height to three quarters of the camera layout's
 * current width and writes the params back so the change takes effect.
 */
package com.ralrevel.common_eval_sdk.cameraactions;

import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.huitong.yunhuipai.R;
import com.privetor.cameralib.pages.ContinuousShootPostCarActivity;
import com.privetor.cameralib.widgets.CameraLayoutForContinuousPostCar;

public final class BgCenterLayoutAdjuster implements Runnable {
    public final ContinuousShootPostCarActivity activity;

    public BgCenterLayoutAdjuster(ContinuousShootPostCarActivity $receiver) {
        this.activity = $receiver;
    }

    @Override
    public final void run() {
        ViewGroup.LayoutParams layoutParams;
        LinearLayout linearLayout = (LinearLayout) this.activity.findCachedView(R.id.bg_center);
        LinearLayout linearLayout2 = (LinearLayout) this.activity.findCachedView(R.id.bg_center);
        ViewGroup.LayoutParams layoutParams2 = linearLayout2.getLayoutParams();
        // If the view has no layout params, null is passed to setLayoutParams unchanged.
        if (layoutParams2 != null) {
            // The width is 0 until the camera layout has been laid out, which would give a height
            // of 0; for a width of 1080 the height becomes round(1080 * 3 / 4) = 810.
            CameraLayoutForContinuousPostCar cameraLayoutForContinuousPostCar = (CameraLayoutForContinuousPostCar) this.activity.findCachedView(R.id.cameraLayout);
            layoutParams = layoutParams2;
            // 4:3 area matching the camera width
            layoutParams.height = kotlin.math.MathKt.roundToInt((((float) cameraLayoutForContinuousPostCar.getWidth()) * 3.0f) / ((float) 4));
        } else {
            layoutParams = null;
        }
        linearLayout.setLayoutParams(layoutParams);
    }
}
