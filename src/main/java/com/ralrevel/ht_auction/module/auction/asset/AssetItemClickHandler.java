/*
 * Handles a tap on a filter tag in the asset list screen by asking the activity to drop the filter
 * whose key the tag carries.
 */
package com.ralrevel.ht_auction.module.auction.asset;

import com.drake.brv.BindingAdapter.BindingViewHolder;
import com.ralrevel.ht_auction.module.auction.asset.AssetListActivity.Tag;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class AssetItemClickHandler extends Lambda implements Function2 {

    public final AssetListActivity activity;

    @Override
    public final Object invoke(Object o, Object o1) {
        BindingViewHolder $this$onItemClick = (BindingViewHolder) o;
        Tag it = (Tag) o1;
        Intrinsics.checkNotNullParameter($this$onItemClick, "$this$onItemClick");
        Intrinsics.checkNotNullParameter(it, "it");
        // Only the tag's key is passed on; the removal itself and anything that follows it are up
        // to the activity.
        activity.removeFilterTag(it.getKey());
        return Unit.INSTANCE;
    }

    public AssetItemClickHandler(AssetListActivity activity) {
        super(2);
        this.activity = activity;
    }
}
