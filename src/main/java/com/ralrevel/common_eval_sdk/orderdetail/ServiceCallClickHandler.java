/*
 * Click handler that reads the service phone number stored under "auction_service_tel" and, if
 * there is one, asks AppUtils to place a call using the order detail activity as the context.
 */
package com.ralrevel.common_eval_sdk.orderdetail;

import android.text.TextUtils;
import android.view.View;

import com.ralrevel.common_eval_sdk.util.FragmentUtils;
import com.ralrevel.ht_auction.module.order.OrderDetailActivity;
import com.ralrevel.ht_auction.utils.AppUtils;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ServiceCallClickHandler extends Lambda implements Function1 {
    public final OrderDetailActivity this_setupViews;

    public ServiceCallClickHandler(OrderDetailActivity orderDetailActivity) {
        super(1);
        this.this_setupViews = orderDetailActivity;
    }

    @Override
    public final Object invoke(Object p1) {
        Intrinsics.checkNotNullParameter((View) p1, "it");
        // A missing value gives the default null; TextUtils.isEmpty treats null and an empty
        // stored string the same way, so the click then does nothing.
        String stringCommon = FragmentUtils.getStringCommon(AppUtils.getContext(), "auction_service_tel", null);
        if (!TextUtils.isEmpty(stringCommon)) {
            AppUtils.callPhone(this.this_setupViews, stringCommon);
        }
        return Unit.INSTANCE;
    }
}
