package com.ralrevel.common_eval_sdk.orderdetail;

import android.content.DialogInterface;
import android.widget.TextView;

import com.ralrevel.ht_auction.module.order.OrderDetailActivity;
import com.ralrevel.ht_auction.module.order.data.OrderDetailInfo;

/**
 * Confirm button handler of the order alert: updates the time view, then uploads pending photos.
 */
public final class OrderTimeConfirmAction
        extends com.ralrevel.common_eval_sdk.pd.j
        implements com.ralrevel.common_eval_sdk.od.l {
    public final OrderDetailActivity activity;
    public final OrderDetailInfo orderInfo;

    @Override
    public final Object invoke(Object it) {
        com.ralrevel.common_eval_sdk.e3.c.n((DialogInterface) it, "it");
        TextView timeView = activity.getBinding().tvTime;
        com.ralrevel.common_eval_sdk.e3.c.m(timeView, "binding.tvTime");
        // The time view is updated before the upload starts.
        com.ralrevel.common_eval_sdk.s8.e.l(timeView);
        activity.uploadPendingPhotos(orderInfo);
        return com.ralrevel.common_eval_sdk.ed.k.a;
    }

    public OrderTimeConfirmAction(OrderDetailActivity activity, OrderDetailInfo orderInfo) {
        super(1);
        this.activity = activity;
        this.orderInfo = orderInfo;
    }
}
