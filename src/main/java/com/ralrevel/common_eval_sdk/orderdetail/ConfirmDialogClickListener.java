/*
 * Dialog button handler that launches a ConfirmStatusCoroutine through ViewBindings.launch. The
 * coroutine gets the activity's auctionOrderId, the activity itself, and a RefreshOrderAction
 * callback that reloads the order detail when invoked.
 */
package com.ralrevel.common_eval_sdk.orderdetail;

import android.content.DialogInterface;

import com.ralrevel.common_eval_sdk.views.ViewBindings;
import com.ralrevel.ht_auction.module.order.OrderDetailActivity;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ConfirmDialogClickListener extends Lambda implements Function1 {
    
    public final OrderDetailActivity activity;

    public ConfirmDialogClickListener(OrderDetailActivity activity) {
        super(1);
        this.activity = activity;
    }
    @Override
    public final Object invoke(Object obj) {
        Intrinsics.checkNotNullParameter((DialogInterface) obj, "it");
        // The order id is read when the button is pressed, not when the listener is created.
        String auctionOrderId = activity.auctionOrderId;
        RefreshOrderAction callback = new RefreshOrderAction(activity);
        ViewBindings.launch(activity, new ConfirmStatusCoroutine(auctionOrderId, activity, callback, null));
        return Unit.INSTANCE;
    }
}
