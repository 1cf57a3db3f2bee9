/*
 * Compares the completely visible positions with the adapter's item count and may set
 * LoadMoreModule.autoLoad to true; it never clears the flag.
 */
package com.ralrevel.common_eval_sdk.scroll;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ralrevel.common_eval_sdk.loadmore.LoadMoreModule;

/**
 * After a page loads in a linear list: automatic loading of more comes back on only when the rows
 * fill more than the screen (the first row is not fully shown or the last one is not the end).
 */
public final class ScrollRunnable implements Runnable {
    private final LoadMoreModule module;
    private final RecyclerView.LayoutManager layoutManager;
    private final int mode;

    public ScrollRunnable(LoadMoreModule module, RecyclerView.LayoutManager layoutManager, int mode) {
        this.module = module;
        this.layoutManager = layoutManager;
        this.mode = mode;
    }

    @Override
    public void run() {
        // Only a LinearLayoutManager or a subclass works here; any other manager throws
        // ClassCastException.
        LinearLayoutManager lm = (LinearLayoutManager) layoutManager;
        int last = lm.findLastCompletelyVisibleItemPosition();
        // With 10 items all fully shown, last is 9 and first is 0, so the flag is left alone. If
        // row 9 is cut off, last is 8 and autoLoad turns on. An empty list gives first and last of
        // -1, so autoLoad turns on.
        if (last + 1 != module.adapter.getItemCount() || lm.findFirstCompletelyVisibleItemPosition() != 0) module.autoLoad = true;
    }
}
