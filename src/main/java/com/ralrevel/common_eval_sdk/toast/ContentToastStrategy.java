/*
 * Shows a toast by attaching its view to the activity's content layout, so the toast lives only as
 * long as that view hierarchy.
 */
package com.ralrevel.common_eval_sdk.toast;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * Toasty's default strategy: shows the toast view over the activity's content at the builder's
 * gravity, offsetYdp from that edge, and removes it again on cancel.
 */
public final class ContentToastStrategy implements Toasty.ToastStrategy<View> {
    @Override
    public View create(Activity activity, View view, ToastBuilder toastBuilder) {
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, toastBuilder.gravity);
        // Setting both margins lets one offset serve either edge: FrameLayout reads the top margin
        // for TOP gravity and the bottom one for BOTTOM, and equal margins cancel out when the
        // view is centred.
        lp.topMargin = lp.bottomMargin = toastBuilder.getOffsetYPx();
        ((ViewGroup) activity.findViewById(android.R.id.content)).addView(view, lp);
        return view;
    }

    @Override
    public void cancel(Activity activity, View view) {
        // Removes the view from whatever parent holds it, so the activity argument is not
        // consulted; a view that is already detached is left alone.
        if (view.getParent() instanceof ViewGroup) ((ViewGroup) view.getParent()).removeView(view);
    }
}
