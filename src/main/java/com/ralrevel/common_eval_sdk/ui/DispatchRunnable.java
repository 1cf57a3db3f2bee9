/*
 * Packs several deferred actions into one Runnable type. Type 0 sets a BooleanRef to true, types 1
 * and 2 call the delayed handlers of a ClickSpan and a View, and any other type refreshes the item
 * decorations of a BindingAdapter's RecyclerView.
 */
package com.ralrevel.common_eval_sdk.ui;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.drake.brv.BindingAdapter;
import com.ralrevel.common_eval_sdk.packages.auction.ClickSpan;
import com.ralrevel.common_eval_sdk.packages.preview.VideoPreviewFragment;
import kotlin.jvm.internal.Ref.BooleanRef;

public final class DispatchRunnable implements Runnable {

    public final int type;
    public final Object payload;

    public DispatchRunnable(Object payload, int type) {
        this.type = type;
        this.payload = payload;
    }

    // type selects which delayed action runs on the payload
    @Override
    public void run() {
        // The payload must match the cast for its type, or run throws ClassCastException.
        switch (type) {
            case 0:
                ((BooleanRef) payload).element = true;
                break;
            case 1:
                ClickSpan.onClickDelayed((ClickSpan) payload);
                break;
            case 2:
                VideoPreviewFragment.showOrHideCtlDelayed((View) payload);
                break;
            default:
                RecyclerView recyclerView = ((BindingAdapter) payload).getRv();
                if (recyclerView != null) {
                    recyclerView.invalidateItemDecorations();
                }
                break;
        }
    }
}
