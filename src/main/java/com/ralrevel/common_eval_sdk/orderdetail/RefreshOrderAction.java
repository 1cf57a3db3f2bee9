/*
 * Zero-argument callback that reloads the order detail by calling the static
 * OrderDetailActivity.loadOrderDetail with the captured activity. ConfirmDialogClickListener
 * passes it to ConfirmStatusCoroutine.
 */
package com.ralrevel.common_eval_sdk.orderdetail;

import com.ralrevel.ht_auction.module.order.OrderDetailActivity;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class RefreshOrderAction extends Lambda implements Function0 {
    
    public final OrderDetailActivity activity;

    public RefreshOrderAction(OrderDetailActivity activity) {
        super(0);
        this.activity = activity;
    }
    @Override
    public final Object invoke() {
        OrderDetailActivity.loadOrderDetail(activity);
        return Unit.INSTANCE;
    }
}
