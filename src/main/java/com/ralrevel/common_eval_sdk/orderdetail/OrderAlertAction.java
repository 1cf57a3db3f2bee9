/*
 * Fills an alert dialog builder for an order. It adds a confirm button wired to
 * OrderTimeConfirmAction with the captured activity and order info, plus the builder's standard
 * cancel button.
 */
package com.ralrevel.common_eval_sdk.orderdetail;

import com.ralrevel.ht_auction.module.order.OrderDetailActivity;
import com.ralrevel.ht_auction.module.order.data.OrderDetailInfo;

public final class OrderAlertAction
        extends kotlin.jvm.internal.Lambda
        implements kotlin.jvm.functions.Function1 {
    public final OrderDetailActivity activity;
    public final OrderDetailInfo orderInfo;

    @Override
    public final Object invoke(Object receiver) {
        com.ralrevel.common_eval_sdk.http.DialogBuilder $this$alert = (com.ralrevel.common_eval_sdk.http.DialogBuilder) receiver;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter($this$alert, "$this$alert");
        // Confirming hides the keyboard and starts the pending photo upload for this particular
        // order.
        $this$alert.setButton("确定", new OrderTimeConfirmAction(this.activity, this.orderInfo));
        com.ralrevel.common_eval_sdk.http.DialogBuilder.addCancelButton($this$alert);
        return kotlin.Unit.INSTANCE;
    }

    public OrderAlertAction(OrderDetailActivity activity, OrderDetailInfo orderInfo) {
        super(1);
        this.activity = activity;
        this.orderInfo = orderInfo;
    }
}
