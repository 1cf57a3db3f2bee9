/*
 * Opens the detail screen for a tapped row of the asset list shown by MineFocusActivity. The row's
 * layout id decides the target: single-asset rows start AssetDetailActivity with the auction id,
 * and package rows start AssetPackageDetailActivity with both the auction id and the package id.
 * Ids are passed as strings. A missing auction or package gives the text "null", because
 * String.valueOf of a null reference yields that text.
 */
package com.ralrevel.ht_auction.module.mine;

import android.content.Context;
import android.content.Intent;

import com.drake.brv.BindingAdapter.BindingViewHolder;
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

public final class AssetItemClickHandler extends Lambda implements Function2 {
    /**
     * Serves both as the Intent's context and as the component that starts the detail screen.
     */
    public final MineFocusActivity activity;

    @Override
    public final Object invoke(Object onItemClick, Object mineAssetInfo) {
        BindingViewHolder holder = (BindingViewHolder) onItemClick;
        MineAssetInfo item = (MineAssetInfo) mineAssetInfo;
        Intrinsics.checkNotNullParameter(holder, "$this$onItemClick");
        Intrinsics.checkNotNullParameter(item, "item");
        int itemViewType = holder.getItemViewType();
        if (itemViewType == R.layout.item_auction_asset) {
            MineFocusActivity mineFocusActivity = this.activity;
            Auction auction = item.getAuction();
            Context context = mineFocusActivity;
            Intrinsics.checkNotNullParameter(context, "context");
            Intent intent = new Intent(context, AssetDetailActivity.class);
            // For example, auction id 42 is sent as "42"; with no auction the extra holds "null"
            // rather than being absent.
            intent.putExtra("auction_id", String.valueOf(auction != null ? Long.valueOf(auction.getAuctionId()) : null));
            context.startActivity(intent);
        } else if (itemViewType == R.layout.item_auction_asset_package) {
            MineFocusActivity mineFocusActivity2 = this.activity;
            Auction auction2 = item.getAuction();
            AssetPackage assetPackage = item.getAssetPackage();
            Intrinsics.checkNotNullParameter(mineFocusActivity2, "context");
            // Both extras go onto one Intent, so the package screen receives auction_id and
            // asset_package_id together, both as strings.
            Intent putExtra = new Intent(mineFocusActivity2, AssetPackageDetailActivity.class).putExtra("auction_id", String.valueOf(auction2 != null ? Long.valueOf(auction2.getAuctionId()) : null)).putExtra("asset_package_id", String.valueOf(assetPackage != null ? Long.valueOf(assetPackage.getId()) : null));
            Intrinsics.checkNotNullExpressionValue(putExtra, "Intent(context, AssetPac…etPackage?.id.toString())");
            mineFocusActivity2.startActivity(putExtra);
        }
        // Taps on rows of any other layout do nothing.
        return Unit.INSTANCE;
    }

    public AssetItemClickHandler(MineFocusActivity mineFocusActivity) {
        super(2);
        this.activity = mineFocusActivity;
    }
}
