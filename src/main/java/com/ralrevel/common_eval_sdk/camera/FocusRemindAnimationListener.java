/*
 * Animation listener that hides the focusing reminder text once its animation finishes.
 */
package com.ralrevel.common_eval_sdk.camera;

import android.view.View;
import android.view.animation.Animation;

import com.privetor.customcamera.activity.CameraActivity;

public final class FocusRemindAnimationListener implements Animation.AnimationListener {
    public final CameraActivity activity;

    public FocusRemindAnimationListener(CameraActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onAnimationStart(Animation animation) {
    }

    @Override
    public final void onAnimationEnd(Animation animation) {
        // GONE rather than invisible, so the reminder stops taking layout space; start and repeat
        // events are ignored.
        this.activity.tv_remind_focusing.setVisibility(View.GONE);
    }

    @Override
    public final void onAnimationRepeat(Animation animation) {
    }
}
