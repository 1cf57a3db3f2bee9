/*
 * Zero-argument action for the "choose from album" item: it requests READ_EXTERNAL_STORAGE on the
 * activity and passes a GalleryPermissionCallback with the same position, which opens the picker
 * once the request is handled.
 */
package com.ralrevel.common_eval_sdk.orderdetail;

import com.ralrevel.ht_auction.module.order.OrderDetailActivity;

public final class StoragePermissionRequest extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public final OrderDetailActivity activity;
    public final int position;

    public StoragePermissionRequest(OrderDetailActivity orderDetailActivity, int i) {
        super(0);
        this.activity = orderDetailActivity;
        this.position = i;
    }

    @Override
    public final Object invoke() {
        OrderDetailActivity activity = this.activity;
        com.ralrevel.common_eval_sdk.permission.Permission2.create(activity, "android.permission.READ_EXTERNAL_STORAGE").requestWith(new GalleryPermissionCallback(activity, this.position));
        return kotlin.Unit.INSTANCE;
    }
}
