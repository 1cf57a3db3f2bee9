package com.ralrevel.common_eval_sdk.orderdetail;

import com.ralrevel.ht_auction.module.order.OrderDetailActivity;

/**
 * Asks for read-storage permission and opens the gallery picker only after it is granted.
 */
public final class StoragePermissionRequestAction
        extends com.ralrevel.common_eval_sdk.pd.j
        implements com.ralrevel.common_eval_sdk.od.a {
    public final OrderDetailActivity activity;

    @Override
    public final Object invoke() {
        (new com.ralrevel.common_eval_sdk.q7.k.a(this.activity, new String[]{"android.permission.READ_EXTERNAL_STORAGE"})).a(new StoragePermissionGrantedAction(this.activity));
        return com.ralrevel.common_eval_sdk.ed.k.a;
    }

    public StoragePermissionRequestAction(OrderDetailActivity activity) {
        super(0);
        this.activity = activity;
    }
}
