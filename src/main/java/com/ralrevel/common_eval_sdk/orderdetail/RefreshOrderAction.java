package com.ralrevel.common_eval_sdk.orderdetail;

import com.ralrevel.common_eval_sdk.functions.Function0;
import com.ralrevel.common_eval_sdk.kotlin.Lambda;
import com.ralrevel.common_eval_sdk.types.Unit;
import com.ralrevel.ht_auction.module.order.OrderDetailActivity;

/**
 * Reloads the order detail, for example after the status is confirmed.
 */
public final class RefreshOrderAction extends Lambda implements Function0 {
    
    public final OrderDetailActivity activity;

    public RefreshOrderAction(OrderDetailActivity activity) {
        super(0);
        this.activity = activity;
    }
    @Override
    public final Object invoke() {
        OrderDetailActivity.loadOrderDetail(activity);
        return Unit.a;
    }
}
