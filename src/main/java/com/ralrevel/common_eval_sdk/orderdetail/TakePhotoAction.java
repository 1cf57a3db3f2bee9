/*
 * A Kotlin no-argument callback (arity 0). It creates a camera permission request for the activity
 * and passes requestWith a NavControllerLookup built from the same activity and 5. It returns Unit
 * so Kotlin code can use it as a () -> Unit.
 */
package com.ralrevel.common_eval_sdk.orderdetail;

import com.ralrevel.ht_auction.module.order.OrderDetailActivity;

/**
 * Menu entry for taking pickup photos: asks for the camera permission, then NavControllerLookup
 * opens the camera for the free slots of the five pictures.
 */
public final class TakePhotoAction extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public final OrderDetailActivity activity;

    public TakePhotoAction(OrderDetailActivity orderDetailActivity) {
        super(0);
        this.activity = orderDetailActivity;
    }

    @Override
    public final Object invoke() {
        com.ralrevel.common_eval_sdk.permission.Permission2.create(activity, "android.permission.CAMERA").requestWith(new NavControllerLookup(activity, 5));
        return kotlin.Unit.INSTANCE;
    }
}
