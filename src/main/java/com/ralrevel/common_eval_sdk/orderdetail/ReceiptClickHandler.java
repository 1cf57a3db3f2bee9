/*
 * Click handler for an order's receipt button. It either submits the receipt at once or first asks
 * the user to confirm, depending on the activity's saveClickCount.
 */
package com.ralrevel.common_eval_sdk.orderdetail;

import android.view.View;

import com.ralrevel.common_eval_sdk.views.ViewBindings;
import com.ralrevel.ht_auction.module.order.OrderDetailActivity;
import com.ralrevel.ht_auction.module.order.data.OrderDetailInfo;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ReceiptClickHandler extends Lambda implements Function1 {
    public final OrderDetailInfo orderInfo;
    public final int position;
    public final OrderDetailActivity this_setupViews;

    public ReceiptClickHandler(OrderDetailActivity orderDetailActivity, OrderDetailInfo orderDetailInfo, int i) {
        super(1);
        this.this_setupViews = orderDetailActivity;
        this.orderInfo = orderDetailInfo;
        this.position = i;
    }

    @Override
    public final Object invoke(Object p1) {
        Intrinsics.checkNotNullParameter((View) p1, "it");
        OrderDetailActivity activity = this.this_setupViews;
        // A count above zero submits straight away with the captured order and position. Zero or a
        // negative count shows an alert titled "Notice" asking whether the car was received, and
        // ReceiptConfirmDialogAction sets up that alert's buttons.
        if (activity.saveClickCount > 0) {
            OrderDetailActivity.submitReceipt(activity, this.orderInfo, this.position);
        } else {
            ViewBindings.showAlertDialog(activity, "提示", "您确认收到车了吗？", new ReceiptConfirmDialogAction(activity));
        }
        return Unit.INSTANCE;
    }
}
