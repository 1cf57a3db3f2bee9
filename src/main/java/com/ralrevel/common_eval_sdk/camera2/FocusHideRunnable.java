/*
 * On run, the held FocusImageView becomes View.GONE; running it again on a hidden view changes
 * nothing.
 */
package com.ralrevel.common_eval_sdk.camera2;

import android.view.View;
import com.privetor.customcamera.view.FocusImageView;

public final class FocusHideRunnable implements Runnable {
    public final FocusImageView view;

    public FocusHideRunnable(FocusImageView focusImageView) {
        this.view = focusImageView;
    }

    public final void run() {
        this.view.setVisibility(View.GONE);
    }
}
