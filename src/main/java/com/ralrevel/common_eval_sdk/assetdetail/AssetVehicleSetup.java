/*
 * Configures the list adapter for a package's vehicles. It registers the row layout for
 * VehicleInfo, installs AssetVehicleBinder as the row binder with the package info, and installs
 * AssetVehicleClickHandler with the activity. The two captured fields are only handed on to those
 * callbacks.
 */
package com.ralrevel.common_eval_sdk.assetdetail;

import androidx.recyclerview.widget.RecyclerView;

import com.ralrevel.common_eval_sdk.http.RecyclerViewUtils;
import com.ralrevel.common_eval_sdk.util2.Concat;
import com.ralrevel.ht_auction.module.auction.asset_package.AssetPackageDetailActivity;
import com.ralrevel.ht_auction.module.auction.asset_package.data.AssetPackageDetailInfo;
import com.ralrevel.ht_auction.module.auction.asset_package.data.VehicleInfo;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class AssetVehicleSetup extends Lambda<Unit> implements Function2<com.drake.brv.BindingAdapter, RecyclerView, Unit> {
    public final AssetPackageDetailInfo $packageInfo;
    public final AssetPackageDetailActivity $activity;

    public AssetVehicleSetup(AssetPackageDetailInfo assetPackageDetailInfo, AssetPackageDetailActivity assetPackageDetailActivity) {
        super(2);
        this.$packageInfo = assetPackageDetailInfo;
        this.$activity = assetPackageDetailActivity;
    }

    @Override
    public final Unit invoke(com.drake.brv.BindingAdapter setup, RecyclerView it) {
        // Interface models are registered as interface types, others directly by class
        if (Concat.isInterfaceClass(setup, "$this$setup", it, "it", VehicleInfo.class)) {
            setup.addInterfaceType(VehicleInfo.class, (Function2) new VehicleItemFactory());
        } else {
            setup.typePool.put(VehicleInfo.class, (Function2) new VehicleItemFallbackFactory());
        }
        // Assigning onBind replaces any binder set on this adapter earlier.
        setup.onBind = new AssetVehicleBinder(this.$packageInfo);
        RecyclerViewUtils.addItemClickListener(setup, new AssetVehicleClickHandler(this.$activity));
        return Unit.INSTANCE;
    }
}
