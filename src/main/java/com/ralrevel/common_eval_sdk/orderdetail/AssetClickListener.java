/*
 * Handles a click on an auction entry of the order detail screen by opening AssetDetailActivity
 * for that auction. Nothing happens when the auction's order status is 1, or while the binding's
 * etName is focusable, so navigation only occurs outside both states.
 */
package com.ralrevel.common_eval_sdk.orderdetail;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.ralrevel.ht_auction.module.auction.asset.AssetDetailActivity;
import com.ralrevel.ht_auction.module.auction.asset_package.data.Auction;
import com.ralrevel.ht_auction.module.order.OrderDetailActivity;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class AssetClickListener extends Lambda implements Function1 {
    
    public final Auction auction;
    public final OrderDetailActivity activity;

    public AssetClickListener(Auction auction, OrderDetailActivity activity) {
        super(1);
        this.auction = auction;
        this.activity = activity;
    }
    @Override
    public final Object invoke(Object obj) {
        Intrinsics.checkNotNullParameter((View) obj, "it");
        if (auction.getOrderStatus() != 1) {
            OrderDetailActivity orderDetailActivity = activity;
            // The focus state is read from the activity's binding at click time, not captured when
            // the listener is built.
            if (!orderDetailActivity.getBinding().etName.isFocusable()) {
                Context context = activity;
                Auction auction = this.auction;
                Intrinsics.checkNotNullParameter(context, "context");
                // The id travels as a String extra under auction_id, built with String.valueOf
                // from the long id: an id of 42 is sent as "42".
                context.startActivity(new Intent(context, AssetDetailActivity.class).putExtra("auction_id", String.valueOf(auction == null ? null : Long.valueOf(auction.getAuctionId()))));
            }
        }
        return Unit.INSTANCE;
    }
}
