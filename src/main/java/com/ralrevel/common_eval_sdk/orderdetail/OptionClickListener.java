/*
 * Click handler that forwards the captured activity, order detail info and position to the static
 * OrderDetailActivity.handleSaveClick. The clicked View only gets a non-null check.
 */
package com.ralrevel.common_eval_sdk.orderdetail;

import android.view.View;

import com.ralrevel.ht_auction.module.order.OrderDetailActivity;
import com.ralrevel.ht_auction.module.order.data.OrderDetailInfo;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class OptionClickListener extends Lambda implements Function1 {
    
    public final OrderDetailInfo info;
    public final OrderDetailActivity activity;
    /**
     * Passed to handleSaveClick unchanged; this class never reads or checks it.
     */
    public final int position;

    public OptionClickListener(OrderDetailActivity activity, OrderDetailInfo info, int position) {
        super(1);
        this.activity = activity;
        this.info = info;
        this.position = position;
    }
    @Override
    public final Object invoke(Object obj) {
        Intrinsics.checkNotNullParameter((View) obj, "it");
        OrderDetailActivity.handleSaveClick(activity, info, position);
        return Unit.INSTANCE;
    }
}
