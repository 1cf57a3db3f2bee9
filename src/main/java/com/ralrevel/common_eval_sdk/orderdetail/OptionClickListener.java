package com.ralrevel.common_eval_sdk.orderdetail;

import android.view.View;

import com.ralrevel.common_eval_sdk.check.Intrinsics;
import com.ralrevel.common_eval_sdk.functions.Function1;
import com.ralrevel.common_eval_sdk.kotlin.Lambda;
import com.ralrevel.common_eval_sdk.types.Unit;
import com.ralrevel.ht_auction.module.order.OrderDetailActivity;
import com.ralrevel.ht_auction.module.order.data.OrderDetailInfo;

/**
 * Forwards a click on an option to the activity's save handler with this row's position.
 */
public final class OptionClickListener extends Lambda implements Function1 {
    
    public final OrderDetailInfo info;
    public final OrderDetailActivity activity;
    public final int position;

    public OptionClickListener(OrderDetailActivity activity, OrderDetailInfo info, int position) {
        super(1);
        this.activity = activity;
        this.info = info;
        this.position = position;
    }
    @Override
    public final Object invoke(Object obj) {
        Intrinsics.n((View) obj, "it");
        OrderDetailActivity.handleSaveClick(activity, info, position);
        return Unit.a;
    }
}
