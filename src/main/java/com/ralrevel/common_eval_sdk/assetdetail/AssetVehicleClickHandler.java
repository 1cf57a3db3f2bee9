/*
 * Handles a click on a vehicle row by opening the asset detail screen for that vehicle. The
 * vehicle id and the host activity's auction id are passed as string extras under "vehicle_id" and
 * "auction_id". AssetVehicleSetup registers this handler through
 * RecyclerViewUtils.addItemClickListener.
 */
package com.ralrevel.common_eval_sdk.assetdetail;

import android.content.Intent;

import com.ralrevel.ht_auction.module.auction.asset_package.AssetPackageAssetDetailActivity;
import com.ralrevel.ht_auction.module.auction.asset_package.AssetPackageDetailActivity;
import com.ralrevel.ht_auction.module.auction.asset_package.data.VehicleInfo;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class AssetVehicleClickHandler extends Lambda<Unit> implements Function2<com.drake.brv.BindingAdapter.BindingViewHolder, VehicleInfo, Unit> {
    public final AssetPackageDetailActivity $activity;

    public AssetVehicleClickHandler(AssetPackageDetailActivity assetPackageDetailActivity) {
        super(2);
        this.$activity = assetPackageDetailActivity;
    }

    @Override
    public final Unit invoke(com.drake.brv.BindingAdapter.BindingViewHolder onItemClick, VehicleInfo it) {
        Intrinsics.checkNotNullParameter(onItemClick, "$this$onItemClick");
        Intrinsics.checkNotNullParameter(it, "it");
        AssetPackageDetailActivity assetPackageDetailActivity = this.$activity;
        // auctionId is read from the activity at click time, not when the handler is built, so a
        // later change to that field is what gets sent. Both ids go out as strings, so the
        // receiving screen must parse them.
        Intent intentPutExtra = new Intent(assetPackageDetailActivity, (Class<?>) AssetPackageAssetDetailActivity.class).putExtra("vehicle_id", String.valueOf(it.getId())).putExtra("auction_id", String.valueOf(this.$activity.auctionId));
        Intrinsics.checkNotNullExpressionValue(intentPutExtra, "Intent(this@AssetPackage…ID, auctionId.toString())");
        assetPackageDetailActivity.startActivity(intentPutExtra);
        return Unit.INSTANCE;
    }
}
