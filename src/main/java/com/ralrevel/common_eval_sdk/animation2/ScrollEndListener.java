/*
 * Holds a delete-menu layout and runs when a scroll animation ends. At that point it reads the
 * layout's shared static cachedMenu and requires that the held layout is non-null.
 */
package com.ralrevel.common_eval_sdk.animation2;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.ralrevel.common_eval_sdk.weight.CommonEvalSdkDeleteMenuLayout;

import java.util.Objects;

/**
 * Listener object that is attached to an Animator, with the target layout passed in when it is
 * created.
 */
public final class ScrollEndListener extends AnimatorListenerAdapter {
    public final CommonEvalSdkDeleteMenuLayout layout;

    public ScrollEndListener(CommonEvalSdkDeleteMenuLayout layout) {
        this.layout = layout;
    }

    @Override
    public final void onAnimationEnd(Animator animation) {
        CommonEvalSdkDeleteMenuLayout menuLayout = layout;
        CommonEvalSdkDeleteMenuLayout cachedMenu = CommonEvalSdkDeleteMenuLayout.cachedMenu;
        Objects.requireNonNull(menuLayout);
    }
}
