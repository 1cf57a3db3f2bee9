/*
 * Handles a click on an asset package entry by opening AssetPackageDetailActivity with both the
 * auction id and the package id. It uses the same gating as AssetClickListener. An order status of
 * 1 or a focusable etName turns the tap into a no-op.
 */
package com.ralrevel.common_eval_sdk.orderdetail;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.ralrevel.ht_auction.module.auction.asset_package.AssetPackageDetailActivity;
import com.ralrevel.ht_auction.module.auction.asset_package.data.AssetPackage;
import com.ralrevel.ht_auction.module.auction.asset_package.data.Auction;
import com.ralrevel.ht_auction.module.order.OrderDetailActivity;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class AssetPackageClickListener extends Lambda implements Function1 {
    
    public final Auction auction;
    public final AssetPackage assetPackage;
    public final OrderDetailActivity activity;

    public AssetPackageClickListener(Auction auction, OrderDetailActivity activity, AssetPackage assetPackage) {
        super(1);
        this.auction = auction;
        this.activity = activity;
        this.assetPackage = assetPackage;
    }
    @Override
    public final Object invoke(Object obj) {
        Intrinsics.checkNotNullParameter((View) obj, "it");
        if (auction.getOrderStatus() != 1) {
            OrderDetailActivity orderDetailActivity = activity;
            // etName's focusability is read at tap time from the activity's binding, so the same
            // listener can act or not act depending on the current screen state.
            if (!orderDetailActivity.getBinding().etName.isFocusable()) {
                Context context = activity;
                Auction auction = this.auction;
                AssetPackage assetPackage = this.assetPackage;
                Intrinsics.checkNotNullParameter(context, "context");
                // Both ids are sent as String extras, auction_id and asset_package_id. A null
                // package yields a null Long, which String.valueOf turns into the text "null"
                // rather than omitting the extra.
                Intent putExtra = new Intent(context, AssetPackageDetailActivity.class).putExtra("auction_id", String.valueOf(auction == null ? null : Long.valueOf(auction.getAuctionId()))).putExtra("asset_package_id", String.valueOf(assetPackage == null ? null : Long.valueOf(assetPackage.getId())));
                // Kotlin's non-null check on the built intent; it fails with the given expression
                // text as the message if the chain returned null.
                Intrinsics.checkNotNullExpressionValue(putExtra, "Intent(context, AssetPac\u2026etPackage?.id.toString())");
                context.startActivity(putExtra);
            }
        }
        return Unit.INSTANCE;
    }
}
