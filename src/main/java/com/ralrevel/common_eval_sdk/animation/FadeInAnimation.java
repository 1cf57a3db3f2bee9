/*
 * Builds one linear, 300 ms animator that fades a view's alpha from startAlpha, which is always 0,
 * up to fully opaque.
 */
package com.ralrevel.common_eval_sdk.animation;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.view.View;
import android.view.animation.LinearInterpolator;

public final class FadeInAnimation implements AnimatorFactory {
    public final float startAlpha;

    public FadeInAnimation() {
        this.startAlpha = 0.0F;
    }

    @Override
    public final Animator[] createAnimators(View view) {
        // ObjectAnimator resolves the "alpha" name to the view's setAlpha setter, and the
        // two-value array gives the start and end values.
        ObjectAnimator animator = ObjectAnimator.ofFloat(view, "alpha", new float[]{this.startAlpha, 1.0F});
        animator.setDuration(300L);
        animator.setInterpolator(new LinearInterpolator());
        return new Animator[]{animator};
    }


}
