/*
 * Binds one row of the asset list. The row's layout id picks which view binding to use and which
 * helper fills it from the row's MineAssetInfo model. The binding is created once per item view
 * and stored in a view tag, so a recycled row reuses it instead of looking up its child views
 * again. Rows of any other layout are left untouched, and the call still returns Unit.
 */
package com.ralrevel.ht_auction.module.mine;

import android.view.View;

import com.ralrevel.common_eval_sdk.binding.AuctionDetailBinding2;
import com.ralrevel.common_eval_sdk.binding.AuctionItemBinding;
import com.drake.brv.BindingAdapter.BindingViewHolder;
import com.ralrevel.common_eval_sdk.flow.AuctionViewHelper;
import com.ralrevel.ht_auction.module.mine.data.MineAssetInfo;
import com.huitong.yunhuipai.R;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import androidx.viewbinding.ViewBinding;

public final class AssetItemBinder extends Lambda implements Function1 {
    /**
     * Single shared instance; the binder holds no state, so one object serves every bind.
     */
    public static final AssetItemBinder instance = new AssetItemBinder();

    public AssetItemBinder() {
        super(1);
    }

    @Override
    public final Object invoke(Object holder) {
        BindingViewHolder onBind = (BindingViewHolder) holder;
        AuctionDetailBinding2 auctionDetailBinding2;
        AuctionItemBinding auctionItemBinding;
        Intrinsics.checkNotNullParameter(onBind, "$this$onBind");
        int itemViewType = onBind.getItemViewType();
        // The layout id doubles as the view type, so this branch handles the single-asset row
        // layout.
        if (itemViewType == R.layout.item_auction_asset) {
            // Reuse the binding cached on the item view, creating it on first bind
            Object tag = onBind.itemView.getTag(R.id.tag_view_holder_bing);
            // A tag that is any ViewBinding is cast straight to this layout's binding type, which
            // assumes the tag was set by this same branch for this view.
            if (tag != null && ViewBinding.class.isAssignableFrom(tag.getClass())) {
                auctionItemBinding = (AuctionItemBinding) tag;
            } else {
                View itemView = onBind.itemView;
                Intrinsics.checkNotNullExpressionValue(itemView, "this.itemView");
                AuctionItemBinding bind = AuctionItemBinding.bind(itemView);
                onBind.itemView.setTag(R.id.tag_view_holder_bing, bind);
                auctionItemBinding = bind;
            }
            // The model is cast to MineAssetInfo, and its auction and vehicle go to the shared
            // helper that fills the row's views.
            MineAssetInfo item = (MineAssetInfo) onBind.getModel();
            AuctionViewHelper.bindAuctionInfo(item.getAuction(), item.getVehicle(), auctionItemBinding);
        } else if (itemViewType == R.layout.item_auction_asset_package) {
            // Package rows use a different binding class under the same tag key, so each item view
            // caches only the binding for its own layout.
            Object tag2 = onBind.itemView.getTag(R.id.tag_view_holder_bing);
            if (tag2 != null && ViewBinding.class.isAssignableFrom(tag2.getClass())) {
                auctionDetailBinding2 = (AuctionDetailBinding2) tag2;
            } else {
                View itemView2 = onBind.itemView;
                Intrinsics.checkNotNullExpressionValue(itemView2, "this.itemView");
                AuctionDetailBinding2 bind2 = AuctionDetailBinding2.bind(itemView2);
                onBind.itemView.setTag(R.id.tag_view_holder_bing, bind2);
                auctionDetailBinding2 = bind2;
            }
            MineAssetInfo item2 = (MineAssetInfo) onBind.getModel();
            // Package rows pass the asset package where single-asset rows pass the vehicle.
            AuctionViewHelper.bindAssetPackage(item2.getAuction(), item2.getAssetPackage(), auctionDetailBinding2);
        }
        return Unit.INSTANCE;
    }
}
