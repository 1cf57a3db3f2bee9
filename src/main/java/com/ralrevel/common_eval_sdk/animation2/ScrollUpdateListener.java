/*
 * Moves the held layout sideways on each animation frame. It scrolls horizontally to the animated
 * value and keeps the vertical scroll at 0.
 */
package com.ralrevel.common_eval_sdk.animation2;

import android.animation.ValueAnimator;

import com.ralrevel.common_eval_sdk.weight.CommonEvalSdkDeleteMenuLayout;

public final class ScrollUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final CommonEvalSdkDeleteMenuLayout layout;

    public ScrollUpdateListener(CommonEvalSdkDeleteMenuLayout layout) {
        this.layout = layout;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator update) {
        // The cast requires an animator that produces Integer values, such as one built with
        // ValueAnimator.ofInt, or each frame throws ClassCastException.
        layout.scrollTo((Integer) update.getAnimatedValue(), 0);
    }
}
