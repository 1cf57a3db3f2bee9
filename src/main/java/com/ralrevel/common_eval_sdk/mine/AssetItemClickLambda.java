/*
 * Handles taps on list rows by opening the detail screen that matches the row's layout. An asset
 * row opens AssetDetailActivity with the auction id, and an asset package row opens
 * AssetPackageDetailActivity with both the auction id and the package id. The fragment is kept
 * only to supply a context; requireActivity and requireContext throw when it is not attached. Taps
 * on rows of any other view type do nothing.
 */
package com.ralrevel.common_eval_sdk.mine;

import android.content.Context;
import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.drake.brv.BindingAdapter;
import com.ralrevel.ht_auction.module.auction.asset.AssetDetailActivity;
import com.ralrevel.ht_auction.module.auction.asset_package.AssetPackageDetailActivity;
import com.ralrevel.ht_auction.module.auction.asset_package.data.AssetPackage;
import com.ralrevel.ht_auction.module.auction.asset_package.data.Auction;
import com.ralrevel.ht_auction.module.mine.data.MineAssetInfo;
import com.huitong.yunhuipai.R;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class AssetItemClickLambda extends Lambda implements Function2 {
    /**
     * Source of the context used to start the detail activities.
     */
    public final MineAuctionFragment2 fragment;

    public AssetItemClickLambda(MineAuctionFragment2 fragment) {
        super(2);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object $this$onItemClick, Object obj) {
        RecyclerView.ViewHolder onItemClick = (BindingAdapter.BindingViewHolder) $this$onItemClick;
        MineAssetInfo item = (MineAssetInfo) obj;
        Intrinsics.checkNotNullParameter(onItemClick, "$this$onItemClick");
        Intrinsics.checkNotNullParameter(item, "item");
        int itemViewType = onItemClick.getItemViewType();
        if (itemViewType == R.layout.item_auction_asset) {
            Context requireActivity = this.fragment.requireActivity();
            Intrinsics.checkNotNullExpressionValue(requireActivity, "requireActivity()");
            Auction auction = item.getAuction();
            // The extra is a string: an auction id of 42 becomes "42", while a missing auction
            // makes String.valueOf receive null and yields the text "null".
            requireActivity.startActivity(new Intent(requireActivity, AssetDetailActivity.class).putExtra("auction_id", String.valueOf(auction != null ? Long.valueOf(auction.getAuctionId()) : null)));
        } else if (itemViewType == R.layout.item_auction_asset_package) {
            Context requireContext = this.fragment.requireContext();
            Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext()");
            Auction auction2 = item.getAuction();
            AssetPackage assetPackage = item.getAssetPackage();
            // Both extras follow the same string rule, so a missing auction or package gives
            // "null" for that extra rather than leaving the extra out.
            Intent putExtra2 = new Intent(requireContext, AssetPackageDetailActivity.class).putExtra("auction_id", String.valueOf(auction2 != null ? Long.valueOf(auction2.getAuctionId()) : null)).putExtra("asset_package_id", String.valueOf(assetPackage != null ? Long.valueOf(assetPackage.getId()) : null));
            Intrinsics.checkNotNullExpressionValue(putExtra2, "Intent(context, AssetPac…etPackage?.id.toString())");
            requireContext.startActivity(putExtra2);
        }
        return Unit.INSTANCE;
    }
}
