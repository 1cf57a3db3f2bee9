/*
 * Configures a binding adapter for DetailKeyValue rows. It registers the car info row layout for
 * that class and installs DetailKeyValueBinder, built with the activity, as the bind callback.
 */
package com.ralrevel.common_eval_sdk.assetdetail;

import androidx.recyclerview.widget.RecyclerView;

import com.drake.brv.BindingAdapter;
import com.ralrevel.common_eval_sdk.util2.Concat;
import com.ralrevel.ht_auction.module.auction.asset.data.DetailKeyValue;
import com.ralrevel.ht_auction.module.auction.asset_package.AssetPackageDetailActivity;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class DetailKeyValueSetup extends Lambda implements Function2 {
    public final AssetPackageDetailActivity activity;

    @Override
    public final Object invoke(Object receiver, Object recyclerView) {
        BindingAdapter bindingAdapter = (BindingAdapter) receiver;
        // Concat.isInterfaceType picks the registration path: the interface-type factory through
        // addInterfaceType, or the default factory written straight into typePool.
        if (Concat.isInterfaceType(bindingAdapter, "$this$setup", (RecyclerView) recyclerView, "it", DetailKeyValue.class)) {
            bindingAdapter.addInterfaceType(DetailKeyValue.class, new DetailInfoLayoutFactory());
        } else {
            bindingAdapter.typePool.put(DetailKeyValue.class, new DetailInfoDefaultLayoutFactory());
        }
        // Assigning onBind replaces any bind callback set earlier instead of adding to it.
        bindingAdapter.onBind = new DetailKeyValueBinder(this.activity);
        return Unit.INSTANCE;
    }

    public DetailKeyValueSetup(AssetPackageDetailActivity assetPackageDetailActivity) {
        super(2);
        this.activity = assetPackageDetailActivity;
    }
}
