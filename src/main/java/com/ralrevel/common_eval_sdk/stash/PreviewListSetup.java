/*
 * A function object run with a BindingAdapter and its RecyclerView. It registers the layout
 * resolver for PreviewItem, installs the binder and attaches a click handler, all of which capture
 * the activity.
 */
package com.ralrevel.common_eval_sdk.stash;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.drake.brv.BindingAdapter;
import com.ralrevel.common_eval_sdk.http.RecyclerViewUtils;
import com.ralrevel.ht_auction.module.preview.ImagePreviewActivity;
import com.ralrevel.ht_auction.module.stash.StashDetailActivity;
import com.ralrevel.ht_auction.module.stash.data.PreviewItem;
import com.ralrevel.ht_auction.module.video.VideoPlayerActivity;

import java.util.Collections;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

/**
 * Configures the handover file list on the stash detail screen: the media tile layout and binder
 * for PreviewItem models; a tap opens an image (type 1) in the previewer and a video in the player.
 */
public final class PreviewListSetup extends Lambda implements Function2 {
    public final StashDetailActivity activity;

    public PreviewListSetup(StashDetailActivity activity) {
        super(2);
        this.activity = activity;
    }

    @Override
    public Object invoke(Object adapter, Object view) {
        BindingAdapter setup = (BindingAdapter) adapter;
        // Only PreviewItem gets a layout; any other model class in the list has no registered type
        // here.
        setup.typePool.put(PreviewItem.class, MediaLayoutProvider.INSTANCE);
        setup.onBind(new PreviewItemBinder(this.activity));
        // The click handler receives the bound PreviewItem, so the action is chosen from the model
        // itself, not from its position.
        RecyclerViewUtils.addItemClickListener(setup, (Function2<BindingAdapter.BindingViewHolder, PreviewItem, Unit>) (holder, item) -> {
            // Type 1 opens the path as a one-image gallery; every other type goes to the player,
            // with the path as the "url" extra.
            if (item.getType() == 1) {
                ImagePreviewActivity.start(this.activity, Collections.singletonList(item.getPath()));
            } else {
                this.activity.startActivity(new Intent(this.activity, VideoPlayerActivity.class).putExtra("url", item.getPath()));
            }
            return Unit.INSTANCE;
        });
        return Unit.INSTANCE;
    }
}
