/*
 * Item-click callback for the home list. Given the clicked row's holder and its AuctionRoom, it
 * asks the room for a detail Intent built with the fragment's Context and starts that activity
 * from the owning HomeFragment.
 */
package com.ralrevel.common_eval_sdk.home;

import android.content.Context;

import com.drake.brv.BindingAdapter;
import com.ralrevel.ht_auction.module.home.data.AuctionRoom;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class AuctionRoomClickHandler extends Lambda implements Function2 {
    public final HomeFragment this$0;

    public AuctionRoomClickHandler(HomeFragment homeFragment) {
        super(2);
        this.this$0 = homeFragment;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        BindingAdapter.BindingViewHolder bindingHolder = (BindingAdapter.BindingViewHolder) obj;
        AuctionRoom auctionRoom = (AuctionRoom) obj2;
        Intrinsics.checkNotNullParameter(bindingHolder, "$this$onItemClick");
        Intrinsics.checkNotNullParameter(auctionRoom, "it");
        // requireContext throws if the fragment is not attached, so a click is only handled while
        // the fragment has a host.
        Context requireContext = this.this$0.requireContext();
        Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext()");
        this.this$0.startActivity(auctionRoom.createRoomDetailIntent(requireContext));
        return Unit.INSTANCE;
    }
}
