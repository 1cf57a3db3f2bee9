/*
 * Static view utilities: a weak map from views to their PropertyAnimator, plus two nested holders
 * that forward to ViewCompat for fits-system-windows and layout direction.
 */
package com.ralrevel.common_eval_sdk.compat;

import android.view.View;

import androidx.core.view.ViewCompat;

import java.util.WeakHashMap;

/** View helpers: the views' property animators, whether a view fits the system windows, its direction. */
public final class ViewHelper {
    /**
     * Weak keys let an entry disappear once its view is no longer strongly reachable elsewhere.
     */
    public static final WeakHashMap<View, PropertyAnimator> animators = new WeakHashMap<>();

    public static final class SystemWindows {
        public static boolean getFitsSystemWindows(View view) { return ViewCompat.getFitsSystemWindows(view); }
    }

    public static final class Direction {
        public static int getLayoutDirection(View view) { return ViewCompat.getLayoutDirection(view); }
    }
}
