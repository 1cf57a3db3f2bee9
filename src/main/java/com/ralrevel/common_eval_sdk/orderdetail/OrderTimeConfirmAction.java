/*
 * Confirm-button handler for the order alert. It hides the soft keyboard using the time field as
 * anchor, then asks the activity to upload its pending photos for the captured order.
 */
package com.ralrevel.common_eval_sdk.orderdetail;

import android.content.DialogInterface;
import android.widget.TextView;

import com.ralrevel.ht_auction.module.order.OrderDetailActivity;
import com.ralrevel.ht_auction.module.order.data.OrderDetailInfo;

public final class OrderTimeConfirmAction
        extends kotlin.jvm.internal.Lambda
        implements kotlin.jvm.functions.Function1 {
    public final OrderDetailActivity activity;
    public final OrderDetailInfo orderInfo;

    @Override
    public final Object invoke(Object it) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter((DialogInterface) it, "it");
        TextView timeView = activity.getBinding().tvTime;
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(timeView, "binding.tvTime");
        // The time field serves only as the view whose window the keyboard is hidden from. The
        // dialog argument is only null-checked.
        com.ralrevel.common_eval_sdk.input.KeyboardUtils.hideSoftInput(timeView);
        activity.uploadPendingPhotos(orderInfo);
        return kotlin.Unit.INSTANCE;
    }

    public OrderTimeConfirmAction(OrderDetailActivity activity, OrderDetailInfo orderInfo) {
        super(1);
        this.activity = activity;
        this.orderInfo = orderInfo;
    }
}
