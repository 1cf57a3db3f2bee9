/*
 * Bundles one auction room cell's root and its five text views, so an adapter can fill a room's
 * cell without looking views up each time.
 */
package com.ralrevel.common_eval_sdk.binding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/** Views of item_home_auction_hall that change per room. */
public final class AuctionRoomItemBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final TextView count, end, name, start, status;

    /**
     * The five TextViews are taken alphabetically by name. They all share one type, so the
     * compiler cannot catch a swapped pair.
     */
    public AuctionRoomItemBinding(ConstraintLayout root, TextView count, TextView end, TextView name, TextView start, TextView status) {
        this.root = root;
        this.count = count;
        this.end = end;
        this.name = name;
        this.start = start;
        this.status = status;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
