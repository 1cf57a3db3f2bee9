/*
 * Binds one row of a list of MineAssetInfo items that can use two row layouts, picking the row's
 * view binding class from the holder's item view type. For either layout it reuses a binding
 * cached in the item view's tag, or creates and caches one. It then fills the row through
 * AuctionViewHelper and lets AssetListSetup.updateStatusText rewrite the status text, depending on
 * the list status captured at construction. Rows of any other view type are left as they are.
 */
package com.ralrevel.common_eval_sdk.mine;

import android.view.View;
import android.widget.TextView;

import com.ralrevel.common_eval_sdk.binding.AuctionDetailBinding2;
import com.ralrevel.common_eval_sdk.binding.AuctionItemBinding;
import com.drake.brv.BindingAdapter;
import com.ralrevel.common_eval_sdk.flow.AuctionViewHelper;
import com.ralrevel.ht_auction.module.auction.asset_package.data.Auction;
import com.ralrevel.ht_auction.module.mine.data.MineAssetInfo;
import com.huitong.yunhuipai.R;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import androidx.viewbinding.ViewBinding;

public final class AssetBindLambda extends Lambda implements Function1 {
    /**
     * List status handed over by AssetListSetup; updateStatusText changes the text only when this
     * is 3.
     */
    public final int status;

    public AssetBindLambda(int status) {
        super(1);
        this.status = status;
    }

    @Override
    public final Object invoke(Object $this$onBind) {
        AuctionItemBinding binding;
        AuctionDetailBinding2 tmpVar;
        BindingAdapter.BindingViewHolder $this$onBind2 = (BindingAdapter.BindingViewHolder) $this$onBind;
        Intrinsics.checkNotNullParameter($this$onBind2, "$this$onBind");
        int itemViewType = $this$onBind2.getItemViewType();
        // The item view type is the layout resource id returned by AssetLayoutTypeResolver, so
        // comparing it with layout ids decides which binding class applies.
        if (itemViewType == R.layout.item_auction_asset) {
            Object tag = $this$onBind2.itemView.getTag(R.id.tag_view_holder_bing);
            // Caching the binding in the tag means bind(view) runs once per item view instead of
            // on every rebind. The cast relies on each item view being inflated from one layout,
            // so the cached binding belongs to that layout's class.
            if (tag != null && ViewBinding.class.isAssignableFrom(tag.getClass())) {
                binding = (AuctionItemBinding) tag;
            } else {
                View view = $this$onBind2.itemView;
                Intrinsics.checkNotNullExpressionValue(view, "this.itemView");
                binding = AuctionItemBinding.bind(view);
                $this$onBind2.itemView.setTag(R.id.tag_view_holder_bing, binding);
            }
            MineAssetInfo model = (MineAssetInfo) $this$onBind2.getModel();
            // The status rewrite below runs after this call, so it has the last word on the status
            // view whenever it applies.
            AuctionViewHelper.bindAuctionInfo(model.getAuction(), model.getVehicle(), binding);
            int status = this.status;
            TextView textView = binding.statusOrTimeView;
            Intrinsics.checkNotNullExpressionValue(textView, "bind.tvStatusOrTime");
            Auction auction = model.getAuction();
            // A row without an auction passes null as the auction status, and
            // AuctionStatus.isAuctionEnd decides how null is treated.
            AssetListSetup.updateStatusText(status, textView, auction != null ? Integer.valueOf(auction.getAuctionStatus()) : null);
        } else if (itemViewType == R.layout.item_auction_asset_package) {
            Object tag2 = $this$onBind2.itemView.getTag(R.id.tag_view_holder_bing);
            if (tag2 != null && ViewBinding.class.isAssignableFrom(tag2.getClass())) {
                tmpVar = (AuctionDetailBinding2) tag2;
            } else {
                View view2 = $this$onBind2.itemView;
                Intrinsics.checkNotNullExpressionValue(view2, "this.itemView");
                tmpVar = AuctionDetailBinding2.bind(view2);
                $this$onBind2.itemView.setTag(R.id.tag_view_holder_bing, tmpVar);
            }
            MineAssetInfo model2 = (MineAssetInfo) $this$onBind2.getModel();
            // Same steps as the single asset branch, but the package binding exposes its status
            // text as statusView.
            AuctionViewHelper.bindAssetPackage(model2.getAuction(), model2.getAssetPackage(), tmpVar);
            int status2 = this.status;
            TextView textView2 = tmpVar.statusView;
            Intrinsics.checkNotNullExpressionValue(textView2, "bind.tvStatus");
            Auction auction2 = model2.getAuction();
            AssetListSetup.updateStatusText(status2, textView2, auction2 != null ? Integer.valueOf(auction2.getAuctionStatus()) : null);
        }
        return Unit.INSTANCE;
    }
}
