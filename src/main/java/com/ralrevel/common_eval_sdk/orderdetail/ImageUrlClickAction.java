/*
 * Handler bound to one fixed image URL. When invoked with a view, it copies that URL to the
 * clipboard through the activity's helper. The view is only null-checked.
 */
package com.ralrevel.common_eval_sdk.orderdetail;

import android.view.View;

import com.ralrevel.ht_auction.module.order.OrderDetailActivity;

public final class ImageUrlClickAction extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public final OrderDetailActivity activity;
    public final String imageUrl;

    @Override
    public final Object invoke(Object o) {
        View view = (View) o;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(view, "it");
        OrderDetailActivity.copyToClipboard(this.activity, this.imageUrl);
        return kotlin.Unit.INSTANCE;
    }

    public ImageUrlClickAction(OrderDetailActivity activity, String imageUrl) {
        super(1);
        this.activity = activity;
        this.imageUrl = imageUrl;
    }
}
