/*
 * Setup callback for the asset detail image list's BindingAdapter. It registers a layout for
 * String models, installs the shared bind step, and attaches a click handler that opens the
 * preview and a long-click handler that saves the image. The captured activity, image list and
 * name are passed on to those handlers, so both work from the same values.
 */
package com.ralrevel.common_eval_sdk.asset;

import androidx.recyclerview.widget.RecyclerView;

import com.drake.brv.BindingAdapter;
import com.ralrevel.common_eval_sdk.http.RecyclerViewUtils;
import com.ralrevel.common_eval_sdk.util2.Concat;
import com.ralrevel.ht_auction.module.auction.asset.AssetDetailActivity;

import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class AssetImageSetup extends Lambda implements Function2 {
    public final AssetDetailActivity $activity;
    public final List<String> $images;
    public final String $name;

    public AssetImageSetup(AssetDetailActivity assetDetailActivity, List<String> list, String name) {
        super(2);
        this.$activity = assetDetailActivity;
        this.$images = list;
        this.$name = name;
    }

    @Override
    public final Object invoke(Object adapterObject, Object recyclerView) {
        BindingAdapter bindingAdapter = (BindingAdapter) adapterObject;
        // Concat.isInterfaceSetup chooses the registration path: either an interface-type mapping
        // through addInterfaceType or a direct entry in the adapter's typePool. Both map String
        // models to the item_auction_detail_car_pic layout.
        if (Concat.isInterfaceSetup(bindingAdapter, "$this$setup", (RecyclerView) recyclerView, "it", String.class)) {
            bindingAdapter.addInterfaceType(String.class, new CarPicBinder());
        } else {
            bindingAdapter.typePool.put(String.class, new CarPicFallback());
        }
        bindingAdapter.onBind(AssetImageBinder.INSTANCE);
        RecyclerViewUtils.addItemClickListener(bindingAdapter, new AssetImageClickHandler(this.$activity, this.$images));
        RecyclerViewUtils.addItemLongClickListener(bindingAdapter, new AssetImageLongClickHandler(this.$activity, this.$name));
        return Unit.INSTANCE;
    }
}
