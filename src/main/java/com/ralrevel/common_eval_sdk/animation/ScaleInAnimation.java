/*
 * Builds two decelerating, 300 ms animators that grow a view's scaleX and scaleY from half size
 * (startScale 0.5) to full size.
 */
package com.ralrevel.common_eval_sdk.animation;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.view.View;
import android.view.animation.DecelerateInterpolator;

public final class ScaleInAnimation implements AnimatorFactory {
    public final float startScale;

    public ScaleInAnimation() {
        this.startScale = 0.5F;
    }

    @Override
    public final Animator[] createAnimators(View view) {
        ObjectAnimator animatorX = ObjectAnimator.ofFloat(view, "scaleX", new float[]{this.startScale, 1.0F});
        animatorX.setDuration(300L);
        animatorX.setInterpolator(new DecelerateInterpolator());
        ObjectAnimator animatorY = ObjectAnimator.ofFloat(view, "scaleY", new float[]{this.startScale, 1.0F});
        animatorY.setDuration(300L);
        animatorY.setInterpolator(new DecelerateInterpolator());
        // Both animators come back unstarted, so the caller has to start both, or play them
        // together, for the view to scale on each axis.
        return new Animator[]{animatorX, animatorY};
    }

}
