/*
 * Static view helpers that inherit ViewBindings' members, most of them forwarding to CommonUtils;
 * the nested classes only group two ViewCompat calls under a name. dpToPx gets its density from
 * the application context that AppUtils supplies.
 */
package com.ralrevel.common_eval_sdk.util;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.WindowManager;

import androidx.core.view.ViewCompat;

import com.ralrevel.common_eval_sdk.views.ViewBindings;
import com.ralrevel.ht_auction.utils.ScopeProvider;

import kotlin.jvm.functions.Function1;

/** View helpers of the camera and list screens (on top of those of ViewBindings). */
public final class ViewUtils extends ViewBindings {
    public static final class Transitions {
        public static String getTransitionName(View view) { return ViewCompat.getTransitionName(view); }
    }

    public static final class Layout {
        public static boolean isLaidOut(View view) { return ViewCompat.isLaidOut(view); }
    }

    @SuppressWarnings("unchecked")
    public static <T extends View> T findView(View root, int id) { return root == null ? null : (T) root.findViewById(id); }

    public static void bindClick(View view, Function1<? super View, ?> onClick) { CommonUtils.setOnClick(view, onClick); }
    public static void show(View view) { CommonUtils.setVisible(view, true); }
    /**
     * Unlike CommonUtils.hide, this leaves the view INVISIBLE and keeps its layout space, whereas
     * hideView and setGone remove the view from layout (GONE).
     */
    public static void hide(View view) { if (view != null) view.setVisibility(View.INVISIBLE); }
    public static void showView(View view) { CommonUtils.setVisible(view, true); }
    public static void hideView(View view) { CommonUtils.setVisible(view, false); }
    public static void setGone(View view) { CommonUtils.setVisible(view, false); }
    public static void setVisibleIf(View view, boolean visible) { CommonUtils.setVisible(view, visible); }
    public static void setEnabled(View view, boolean enabled) { if (view != null) view.setEnabled(enabled); }
    public static void showToast(Context context, CharSequence msg) { ScopeProvider.showToast(context, msg); }
    /**
     * Returns an unrounded float; 10 dp at density 2.75 gives 27.5, where the int helpers would
     * round to 28.
     */
    public static float dpToPx(float dp) { return dp * context().getResources().getDisplayMetrics().density; }

    /** Full screen without the status bar (the camera screens). */
    public static void applyFullscreen(Activity activity) {
        // The flag and the mask are the same bit, so only FLAG_FULLSCREEN changes and the other
        // window flags stay as they were.
        activity.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }

    /**
     * dpToPx reads its display density through this application context.
     */
    private static Context context() { return com.ralrevel.ht_auction.utils.AppUtils.getContext(); }
}
