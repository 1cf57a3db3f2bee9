/*
 * Tap handler for a car photo row that opens ImagePreviewActivity over the whole image list,
 * starting at the tapped row.
 */
package com.ralrevel.common_eval_sdk.assetdetail;

import com.drake.brv.BindingAdapter;
import com.ralrevel.ht_auction.module.auction.asset_package.AssetPackageAssetDetailActivity;
import com.ralrevel.ht_auction.module.preview.ImagePreviewActivity;

import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ImagePreviewClickHandler extends Lambda implements Function2 {
    public final AssetPackageAssetDetailActivity activity;
    public final List<String> images;

    @Override
    public final Object invoke(Object receiver, Object item) {
        BindingAdapter.BindingViewHolder bindingHolder = (BindingAdapter.BindingViewHolder) receiver;
        String url = (String) item;
        Intrinsics.checkNotNullParameter(bindingHolder, "$this$onItemClick");
        // The tapped address is only null-checked. The preview uses the model position as an index
        // into images, so that list must hold the same photos in the adapter's order; tapping the
        // third row opens the preview at index 2.
        Intrinsics.checkNotNullParameter(url, "it");
        ImagePreviewActivity.Companion.start(this.activity, this.images, bindingHolder.getModelPosition());
        return Unit.INSTANCE;
    }

    public ImagePreviewClickHandler(AssetPackageAssetDetailActivity assetPackageAssetDetailActivity, List<String> list) {
        super(2);
        this.activity = assetPackageAssetDetailActivity;
        this.images = list;
    }
}
