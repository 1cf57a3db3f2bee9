/*
 * Restores a hover linear layout manager's pending scroll after the first global layout, then
 * forgets it. The manager holds the pending position and offset, and this listener consumes them;
 * the observer passed in must be the one the listener was registered on.
 */
package com.ralrevel.common_eval_sdk.scrollrestore;

import android.view.ViewTreeObserver;

import com.drake.brv.layoutmanager.HoverLinearLayoutManager;

public final class LinearScrollRestorer implements ViewTreeObserver.OnGlobalLayoutListener {
    public final HoverLinearLayoutManager layoutManager;
    public final ViewTreeObserver observer;

    public LinearScrollRestorer(HoverLinearLayoutManager HoverLinearLayoutManager, ViewTreeObserver viewTreeObserver) {
        this.layoutManager = HoverLinearLayoutManager;
        this.observer = viewTreeObserver;
    }

    @Override
    public final void onGlobalLayout() {
        // Removed before scrolling, so the layout triggered by the scroll cannot call back into
        // this listener.
        this.observer.removeOnGlobalLayoutListener(this);
        // A position of -1 means nothing is pending; otherwise the stored offset travels with it.
        if (this.layoutManager.pendingScrollPosition != -1) {
            HoverLinearLayoutManager HoverLinearLayoutManager = this.layoutManager;
            HoverLinearLayoutManager.scrollToPositionWithOffset(HoverLinearLayoutManager.pendingScrollPosition, HoverLinearLayoutManager.pendingScrollOffset);
            HoverLinearLayoutManager HoverLinearLayoutManager2 = this.layoutManager;
            HoverLinearLayoutManager2.pendingScrollPosition = -1;
            HoverLinearLayoutManager2.pendingScrollOffset = Integer.MIN_VALUE;
        }
    }
}
