/*
 * Binds one auction asset row in a recycler list. On each bind it gets the row's view binding,
 * creating one only when none is cached on the item view and then storing it there. It passes the
 * row model's auction and vehicle data to the shared auction view helper, which fills the row. A
 * single shared instance serves every row because it keeps no state of its own.
 */
package com.ralrevel.ht_auction.module.auction.asset;

import android.view.View;

import com.ralrevel.common_eval_sdk.flow.AuctionViewHelper;
import com.ralrevel.common_eval_sdk.binding.AuctionItemBinding;
import com.drake.brv.BindingAdapter.BindingViewHolder;
import com.ralrevel.ht_auction.module.auction.asset.data.AssetsInfo;
import com.huitong.yunhuipai.R;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import androidx.viewbinding.ViewBinding;

public final class AssetItemBinder extends Lambda implements Function1 {
    public static final AssetItemBinder INSTANCE = new AssetItemBinder();

    @Override
    public final Object invoke(Object o) {
        BindingViewHolder $this$onBind = (BindingViewHolder) o;
        Intrinsics.checkNotNullParameter($this$onBind, "$this$onBind");
        // Reuse the binding cached on the item view, or create and cache one.
        Object tagVb = ((BindingViewHolder) $this$onBind).itemView.getTag(R.id.tag_view_holder_bing);
        AuctionItemBinding bind = null;
        boolean isTagVb = false;
        if (tagVb != null) {
            Class javaClass = tagVb.getClass();
            // Only a ViewBinding counts as a cached binding; any other tag value, or no tag, leads
            // to a fresh bind below.
            isTagVb = ViewBinding.class.isAssignableFrom(javaClass);
        }
        if (isTagVb) {
            bind = (AuctionItemBinding) tagVb;
        } else {
            View itemView = $this$onBind.itemView;
            Intrinsics.checkNotNullExpressionValue(itemView, "this.itemView");
            AuctionItemBinding bv = AuctionItemBinding.bind(itemView);
            bind = bv;
            ((BindingViewHolder) $this$onBind).itemView.setTag(R.id.tag_view_holder_bing, bind);
        }

        // The row model must be an AssetsInfo; its auction and vehicle parts go in together so the
        // helper fills one binding from both.
        AssetsInfo m = (AssetsInfo) $this$onBind.getModel();
        AuctionViewHelper.bindAuctionInfo(m.getAuction(), m.getVehicle(), bind);
        return Unit.INSTANCE;
    }

    public AssetItemBinder() {
        super(1);
    }
}
