package com.ralrevel.common_eval_sdk.orderdetail;

import com.ralrevel.ht_auction.module.order.OrderDetailActivity;
import com.ralrevel.ht_auction.module.order.data.OrderDetailInfo;

/**
 * Builds the order alert with a single confirm button that runs OrderTimeConfirmAction.
 */
public final class OrderAlertAction
        extends com.ralrevel.common_eval_sdk.pd.j
        implements com.ralrevel.common_eval_sdk.od.l {
    public final OrderDetailActivity activity;
    public final OrderDetailInfo orderInfo;

    @Override
    public final Object invoke(Object receiver) {
        com.ralrevel.common_eval_sdk.j6.d $this$alert = (com.ralrevel.common_eval_sdk.j6.d) receiver;
        com.ralrevel.common_eval_sdk.e3.c.n($this$alert, "$this$alert");
        $this$alert.b("确定", new OrderTimeConfirmAction(this.activity, this.orderInfo));
        // Called after the button is added so the dialog includes it.
        com.ralrevel.common_eval_sdk.j6.d.a($this$alert);
        return com.ralrevel.common_eval_sdk.ed.k.a;
    }

    public OrderAlertAction(OrderDetailActivity activity, OrderDetailInfo orderInfo) {
        super(1);
        this.activity = activity;
        this.orderInfo = orderInfo;
    }
}
