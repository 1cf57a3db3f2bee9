/*
 * Zero-argument action that requests the camera permission on the order detail activity and passes
 * requestWith an OrderActionRunnable that carries the same activity and position, to run once the
 * request is handled.
 */
package com.ralrevel.common_eval_sdk.orderdetail;

import com.ralrevel.ht_auction.module.order.OrderDetailActivity;

public final class CameraPermissionAction extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public final OrderDetailActivity activity;
    public final int position;

    public CameraPermissionAction(OrderDetailActivity orderDetailActivity, int i) {
        super(0);
        this.activity = orderDetailActivity;
        this.position = i;
    }

    @Override
    public final Object invoke() {
        OrderDetailActivity activity = this.activity;
        com.ralrevel.common_eval_sdk.permission.Permission2.create(activity, "android.permission.CAMERA").requestWith(new com.ralrevel.common_eval_sdk.callback4.OrderActionRunnable(activity, this.position));
        return kotlin.Unit.INSTANCE;
    }
}
