/*
 * Contract for building the animators that will run on a given view.
 */
package com.ralrevel.common_eval_sdk.animation;

import android.animation.Animator;
import android.view.View;

public interface AnimatorFactory {
    Animator[] createAnimators(View view);



}
