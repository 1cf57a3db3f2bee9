/*
 * Removes the guide when a touch ends.
 */
package com.ralrevel.common_eval_sdk.guide;

import android.view.MotionEvent;
import android.view.View;

/**
 * Any tap on the guide layer removes it.
 */
public final class GuideTouchListener implements View.OnTouchListener {
    public final GuideHelper helper;

    public GuideTouchListener(GuideHelper helper) {
        this.helper = helper;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP) helper.remove();
        // Returning true for every event, ACTION_DOWN included, keeps the view sending the later
        // ACTION_UP to this listener.
        return true;
    }
}
