/*
 * Gallery menu action: requests READ_EXTERNAL_STORAGE for the activity and, once the permission is
 * granted, opens the image picker via StoragePermissionGrantedAction.
 */
package com.ralrevel.common_eval_sdk.orderdetail;

import com.ralrevel.ht_auction.module.order.OrderDetailActivity;

public final class StoragePermissionRequestAction
        extends kotlin.jvm.internal.Lambda
        implements kotlin.jvm.functions.Function0 {
    public final OrderDetailActivity activity;

    @Override
    public final Object invoke() {
        com.ralrevel.common_eval_sdk.permission.Permission2.create(this.activity, "android.permission.READ_EXTERNAL_STORAGE").requestWith(new StoragePermissionGrantedAction(this.activity));
        return kotlin.Unit.INSTANCE;
    }

    public StoragePermissionRequestAction(OrderDetailActivity activity) {
        super(0);
        this.activity = activity;
    }
}
