/*
 * Binds rows for an order list of MineAssetInfo. It first finds or caches the view binding and
 * fills the row through AuctionViewHelper, as AssetBindLambda does, then overlays order details
 * when the row has an auction. The order status decides four things: the status span from
 * OrderStatus, whether the confirm button shows (only at 3), whether the extra view shows (only at
 * 2 with the extra info flag false), and which price and label appear. The single INSTANCE holds
 * no state, so one binder serves every row.
 */
package com.ralrevel.common_eval_sdk.mine;

import android.view.View;
import android.widget.TextView;

import com.ralrevel.common_eval_sdk.binding.AuctionDetailBinding2;
import com.ralrevel.common_eval_sdk.binding.AuctionItemBinding;
import com.drake.brv.BindingAdapter;
import com.ralrevel.common_eval_sdk.http.PriceFormatKt;
import com.ralrevel.common_eval_sdk.padding.ViewExtKt;
import com.ralrevel.common_eval_sdk.flow.AuctionViewHelper;
import com.ralrevel.ht_auction.data.OrderStatus;
import com.ralrevel.ht_auction.module.auction.asset_package.data.Auction;
import com.ralrevel.ht_auction.module.mine.data.MineAssetInfo;
import com.ralrevel.ht_auction.ui.RippleTextView;
import com.huitong.yunhuipai.R;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import androidx.viewbinding.ViewBinding;

public final class AssetStatusBindLambda extends Lambda implements Function1 {
    public static final AssetStatusBindLambda INSTANCE = new AssetStatusBindLambda();

    public AssetStatusBindLambda() {
        super(1);
    }

    @Override
    public final Object invoke(Object $this$onBind) {
        AuctionItemBinding binding;
        AuctionDetailBinding2 tmpVar;
        BindingAdapter.BindingViewHolder $this$onBind2 = (BindingAdapter.BindingViewHolder) $this$onBind;
        Intrinsics.checkNotNullParameter($this$onBind2, "$this$onBind");
        int itemViewType = $this$onBind2.getItemViewType();
        // The view type is the layout id from the resolver, and it selects the binding class.
        if (itemViewType == R.layout.item_auction_asset) {
            Object tag = $this$onBind2.itemView.getTag(R.id.tag_view_holder_bing);
            // The binding is reused from the tag so that bind(view) runs once per item view; each
            // item view comes from one layout, so the cached binding matches this branch's class.
            if (tag != null && ViewBinding.class.isAssignableFrom(tag.getClass())) {
                binding = (AuctionItemBinding) tag;
            } else {
                View view = $this$onBind2.itemView;
                Intrinsics.checkNotNullExpressionValue(view, "this.itemView");
                binding = AuctionItemBinding.bind(view);
                $this$onBind2.itemView.setTag(R.id.tag_view_holder_bing, binding);
            }
            MineAssetInfo model = (MineAssetInfo) $this$onBind2.getModel();
            // The order overlay below runs after this fill, so it overrides any view that both
            // touch.
            AuctionViewHelper.bindAuctionInfo(model.getAuction(), model.getVehicle(), binding);
            Auction auction = model.getAuction();
            // Without an auction, the status, button, extra view and price stay as bindAuctionInfo
            // left them.
            if (auction != null) {
                binding.statusOrTimeView.setText(OrderStatus.INSTANCE.toSpan(Integer.valueOf(auction.getOrderStatus())));
                RippleTextView rippleTextView = binding.sureView;
                Intrinsics.checkNotNullExpressionValue(rippleTextView, "bind.tvSure");
                // Visibility is recomputed on every bind, so a recycled row follows its current
                // item's order status rather than the previous one.
                ViewExtKt.setVisible(rippleTextView, auction.getOrderStatus() == 3);
                TextView textView = binding.extraView;
                Intrinsics.checkNotNullExpressionValue(textView, "bind.tvExtra");
                // Example: order status 2 with getExtraInfo false passes true; status 2 with the
                // flag true, or any other status, passes false.
                ViewExtKt.setVisible(textView, auction.getOrderStatus() == 2 && !auction.getExtraInfo());
                int orderStatus = auction.getOrderStatus();
                // Status 1 shows the user's own price; status 6 keeps the price that
                // bindAuctionInfo set for this row; every other status shows the winning
                // price.
                if (orderStatus != 1) {
                    if (orderStatus != 6) {
                        binding.priceView.setText(PriceFormatKt.formatWan(auction.getWinnerBidderPrice()));
                        binding.priceTypeView.setText("成交价");
                    }
                } else {
                    binding.priceView.setText(PriceFormatKt.formatWan(auction.getMyPrice()));
                    // This label, meaning the user's total price, is paired with getMyPrice; the
                    // branch above pairs the deal price label with the winning bid.
                    binding.priceTypeView.setText("我的总价");
                }
            }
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
            AuctionViewHelper.bindAssetPackage(model2.getAuction(), model2.getAssetPackage(), tmpVar);
            Auction auction2 = model2.getAuction();
            if (auction2 != null) {
                // Same overlay as the asset branch, applied to the package binding, whose status
                // text is statusView.
                tmpVar.statusView.setText(OrderStatus.INSTANCE.toSpan(Integer.valueOf(auction2.getOrderStatus())));
                RippleTextView rippleTextView2 = tmpVar.sureView;
                Intrinsics.checkNotNullExpressionValue(rippleTextView2, "bind.tvSure");
                ViewExtKt.setVisible(rippleTextView2, auction2.getOrderStatus() == 3);
                TextView textView2 = tmpVar.extraView;
                Intrinsics.checkNotNullExpressionValue(textView2, "bind.tvExtra");
                ViewExtKt.setVisible(textView2, auction2.getOrderStatus() == 2 && !auction2.getExtraInfo());
                int orderStatus2 = auction2.getOrderStatus();
                // Same three-way price choice as in the asset branch: 1 shows the user's price, 6
                // keeps the helper's price, and every other status shows the winning bid.
                if (orderStatus2 != 1) {
                    if (orderStatus2 != 6) {
                        tmpVar.priceView.setText(PriceFormatKt.formatWan(auction2.getWinnerBidderPrice()));
                        tmpVar.priceTypeView.setText("成交价");
                    }
                } else {
                    tmpVar.priceView.setText(PriceFormatKt.formatWan(auction2.getMyPrice()));
                    tmpVar.priceTypeView.setText("我的总价");
                }
            }
        }
        return Unit.INSTANCE;
    }
}
