/*
 * Handles taps on rows of an order list, choosing the screen by the order status of the row's
 * auction. Statuses 0, 1 and 6 or higher, including rows without an auction, open the asset or
 * asset package detail screen, as AssetItemClickLambda does. Statuses 2 to 5 open
 * OrderDetailActivity with the auction id passed as the order id. Contexts come from the owning
 * MineAuctionFragment, whose require calls throw when it is not attached.
 */
package com.ralrevel.common_eval_sdk.mine;

import android.content.Context;
import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.ralrevel.common_eval_sdk.views.ViewBindings;
import com.drake.brv.BindingAdapter;
import com.ralrevel.ht_auction.module.auction.asset.AssetDetailActivity;
import com.ralrevel.ht_auction.module.auction.asset_package.AssetPackageDetailActivity;
import com.ralrevel.ht_auction.module.auction.asset_package.data.AssetPackage;
import com.ralrevel.ht_auction.module.auction.asset_package.data.Auction;
import com.ralrevel.ht_auction.module.mine.data.MineAssetInfo;
import com.ralrevel.ht_auction.module.order.OrderDetailActivity;
import com.huitong.yunhuipai.R;

import java.util.Arrays;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class OrderItemClickLambda extends Lambda implements Function2 {
    public final MineAuctionFragment owner;

    public OrderItemClickLambda(MineAuctionFragment owner) {
        super(2);
        this.owner = owner;
    }

    @Override
    public final Object invoke(Object $this$onItemClick, Object obj) {
        RecyclerView.ViewHolder onItemClick = (BindingAdapter.BindingViewHolder) $this$onItemClick;
        MineAssetInfo item = (MineAssetInfo) obj;
        Intrinsics.checkNotNullParameter(onItemClick, "$this$onItemClick");
        Intrinsics.checkNotNullParameter(item, "item");
        Auction auction = item.getAuction();
        // A row without an auction counts as order status 0, which sends it to the detail branch
        // below.
        int orderStatus = auction != null ? auction.getOrderStatus() : 0;
        // Example: order status 4 falls outside both bounds and opens the order screen, while 1 or
        // 7 opens a detail screen.
        if (orderStatus >= 6 || orderStatus <= 1) {
            int itemViewType = onItemClick.getItemViewType();
            if (itemViewType == R.layout.item_auction_asset) {
                Context requireActivity = this.owner.requireActivity();
                Intrinsics.checkNotNullExpressionValue(requireActivity, "requireActivity()");
                Auction auction2 = item.getAuction();
                // A missing auction makes the extra the string "null"; an id of 42 becomes "42".
                requireActivity.startActivity(new Intent(requireActivity, AssetDetailActivity.class).putExtra("auction_id", String.valueOf(auction2 != null ? Long.valueOf(auction2.getAuctionId()) : null)));
            } else if (itemViewType == R.layout.item_auction_asset_package) {
                Context requireContext = this.owner.requireContext();
                Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext()");
                Auction auction3 = item.getAuction();
                AssetPackage assetPackage = item.getAssetPackage();
                Intent putExtra2 = new Intent(requireContext, AssetPackageDetailActivity.class).putExtra("auction_id", String.valueOf(auction3 != null ? Long.valueOf(auction3.getAuctionId()) : null)).putExtra("asset_package_id", String.valueOf(assetPackage != null ? Long.valueOf(assetPackage.getId()) : null));
                // Both extras are strings, and a missing auction or package turns its extra into
                // "null".
                Intrinsics.checkNotNullExpressionValue(putExtra2, "Intent(context, AssetPac…etPackage?.id.toString())");
                requireContext.startActivity(putExtra2);
            }
        } else if (auction != null) {
            final long it = auction.getAuctionId();
            final MineAuctionFragment mineAuctionFragment = this.owner;
            Context requireContext2 = mineAuctionFragment.requireContext();
            Intrinsics.checkNotNullExpressionValue(requireContext2, "requireContext()");
            Pair[] pairArr = new Pair[1];
            final String str = String.valueOf(it);
            // The order screen gets the auction id as a string under "auction_order_id"; for
            // example, id 42 becomes "42".
            pairArr[0] = new Pair<>("auction_order_id", str);
            final Intent intent = new Intent(requireContext2, OrderDetailActivity.class);
            ViewBindings.putExtras(intent, Arrays.copyOf(pairArr, 1));
            // Unlike the detail branches, which start the activity from a context, this one starts
            // it through the fragment.
            mineAuctionFragment.startActivity(intent);
        }
        return Unit.INSTANCE;
    }
}
