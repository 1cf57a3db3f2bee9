/*
 * Receives the result of an address pick and forwards it to the order detail activity's
 * applyAddress, together with the position captured when this callback was built.
 */
package com.ralrevel.common_eval_sdk.orderdetail;

import com.ralrevel.ht_auction.module.mine.data.MineAddress;
import com.ralrevel.ht_auction.module.order.OrderDetailActivity;
import kotlin.jvm.internal.Intrinsics;

public final class AddressSelectedCallback implements com.ralrevel.common_eval_sdk.listener.ResultListener {
    public final OrderDetailActivity activity;
    public final int position;

    public AddressSelectedCallback(OrderDetailActivity orderDetailActivity, int i) {
        this.activity = orderDetailActivity;
        this.position = i;
    }

    @Override
    public final void onResult(Object obj) {
        OrderDetailActivity activity = this.activity;
        int position = this.position;
        // The result is cast without a check, so anything other than a MineAddress fails here with
        // a ClassCastException before applyAddress runs.
        MineAddress address = (MineAddress) obj;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        activity.applyAddress(address, position);
    }
}
