/*
 * Runnable that sets its FocusImageView to View.GONE, so the view is neither drawn nor given
 * layout space.
 */
package com.ralrevel.common_eval_sdk.camera2;

import android.view.View;
import com.privetor.customcamera.view.FocusImageView;

public final class FocusGoneRunnable implements Runnable {
    public final FocusImageView view;

    public FocusGoneRunnable(FocusImageView focusImageView) {
        this.view = focusImageView;
    }

    public final void run() {
        this.view.setVisibility(View.GONE);
    }
}
