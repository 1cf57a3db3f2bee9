/*
 * Wraps an item-click callback so a click dismisses the popup and forwards to the callback after
 * 200 ms, ignoring further clicks until then through the shared SelectionState.clickable flag.
 */
package com.ralrevel.common_eval_sdk.photoalbum;

import android.os.Handler;
import android.view.View;
import android.widget.PopupWindow;

import com.ralrevel.common_eval_sdk.photocallback.ItemClickCallback;

public final class DelayedItemClickListener implements ItemClickCallback {
    public final PopupWindow window;
    public final ItemClickCallback callback;

    public DelayedItemClickListener(PopupWindow window, ItemClickCallback callback) {
        this.window = window;
        this.callback = callback;
    }

    @Override
    public void onItemClick(final View view, final int position) {
        // Clicks that arrive while a delayed one is pending are dropped, because the flag is only
        // set back to true inside the posted Runnable.
        if (SelectionState.clickable) {
            SelectionState.clickable = false;
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    window.dismiss();
                    if (callback != null) {
                        callback.onItemClick(view, position);
                    }

                    SelectionState.clickable = true;
                }
            }, 200);
        }
    }
}
