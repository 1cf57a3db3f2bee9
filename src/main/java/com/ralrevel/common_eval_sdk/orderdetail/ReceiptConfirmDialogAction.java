/*
 * Configures the receipt alert: it adds a confirm button labelled "confirm car receipt", whose
 * click ConfirmDialogClickListener handles for the same activity, then adds the standard cancel
 * button.
 */
package com.ralrevel.common_eval_sdk.orderdetail;

import com.ralrevel.ht_auction.module.order.OrderDetailActivity;

public final class ReceiptConfirmDialogAction extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public final OrderDetailActivity activity;

    public ReceiptConfirmDialogAction(OrderDetailActivity orderDetailActivity) {
        super(1);
        this.activity = orderDetailActivity;
    }

    @Override
    public final Object invoke(Object obj) {
        com.ralrevel.common_eval_sdk.http.DialogBuilder dialogBuilder = (com.ralrevel.common_eval_sdk.http.DialogBuilder) obj;
        // The builder is the receiver the alert passes in and must not be null; both buttons are
        // added to it, the confirm button first.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(dialogBuilder, "$this$alert");
        dialogBuilder.setButton("确认收车", new ConfirmDialogClickListener(this.activity));
        com.ralrevel.common_eval_sdk.http.DialogBuilder.addCancelButton(dialogBuilder);
        return kotlin.Unit.INSTANCE;
    }
}
