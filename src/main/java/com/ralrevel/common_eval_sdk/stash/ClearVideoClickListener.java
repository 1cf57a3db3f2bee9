/*
 * Click handler for a video tile's delete icon that empties the item's path and refreshes the
 * list.
 */
package com.ralrevel.common_eval_sdk.stash;

import com.drake.brv.BindingAdapter;
import com.ralrevel.ht_auction.module.stash.data.VideoItem;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class ClearVideoClickListener extends Lambda implements Function1 {
    public final VideoItem item;
    public final BindingAdapter adapter;

    public ClearVideoClickListener(VideoItem videoItem, BindingAdapter bindingAdapter) {
        super(1);
        this.item = videoItem;
        this.adapter = bindingAdapter;
    }

    @Override
    public final Object invoke(Object view) {
        // With a blank path, VideoItemBinder takes its empty-tile branch on the next bind and
        // shows the record prompt.
        this.item.setPath("");
        // Rebinds every row rather than one position, so the tile redraws without a position
        // lookup.
        this.adapter.notifyDataSetChanged();
        return Unit.INSTANCE;
    }
}
