/*
 * Judges outside taps in screen coordinates, comparing the content view's visible bounds on screen
 * with the raw touch point.
 */
package com.ralrevel.common_eval_sdk.busitype;

import android.graphics.Rect;
import android.view.MotionEvent;
import android.view.View;

/**
 * A tap outside the grid panel closes the dialog.
 */
public final class BusiTypeTouchListener implements View.OnTouchListener {
    public final BusiTypeDialog dialog;

    public BusiTypeTouchListener(BusiTypeDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Consumes every event by returning true, but acts only when the finger lifts, so one tap
        // closes the dialog once rather than on both down and up.
        if (event.getAction() != MotionEvent.ACTION_UP) return true;
        Rect r = new Rect();
        if (dialog.contentView != null) dialog.contentView.getGlobalVisibleRect(r);
        if (dialog.contentView == null || !r.contains((int) event.getRawX(), (int) event.getRawY())) dialog.close();
        return true;
    }
}
