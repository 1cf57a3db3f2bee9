/*
 * Item-click callback for an image list on the asset detail screen. When a row is tapped, it opens
 * the image preview with the whole captured image list and the tapped row's position, so the
 * preview starts at that picture.
 */
package com.ralrevel.common_eval_sdk.asset;

import com.drake.brv.BindingAdapter;
import com.ralrevel.ht_auction.module.auction.asset.AssetDetailActivity;
import com.ralrevel.ht_auction.module.preview.ImagePreviewActivity;

import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class AssetImageClickHandler extends Lambda implements Function2 {
    public final AssetDetailActivity $activity;
    public final List<String> $images;

    public AssetImageClickHandler(AssetDetailActivity assetDetailActivity, List<String> list) {
        super(2);
        this.$activity = assetDetailActivity;
        this.$images = list;
    }

    @Override
    public final Object invoke(Object holderObject, Object image) {
        BindingAdapter.BindingViewHolder holder = (BindingAdapter.BindingViewHolder) holderObject;
        String url = (String) image;
        Intrinsics.checkNotNullParameter(holder, "$this$onItemClick");
        Intrinsics.checkNotNullParameter(url, "it");
        // The tapped URL is only null-checked. The holder's model position, not the URL, picks the
        // starting image, so duplicate URLs still open at the row that was tapped.
        ImagePreviewActivity.Companion.start(this.$activity, this.$images, holder.getModelPosition());
        return Unit.INSTANCE;
    }
}
