package com.ralrevel.common_eval_sdk.orderdetail;

import android.view.View;
import android.widget.TextView;

import com.ralrevel.common_eval_sdk.check.Intrinsics;
import com.ralrevel.common_eval_sdk.functions.Function1;
import com.ralrevel.common_eval_sdk.kotlin.Lambda;
import com.ralrevel.common_eval_sdk.padding.ViewExtKt;
import com.ralrevel.common_eval_sdk.reflect.KProperty;
import com.ralrevel.common_eval_sdk.types.Unit;
import com.ralrevel.ht_auction.module.order.OrderDetailActivity;
import com.ralrevel.ht_auction.module.order.data.OrderDetailInfo;

/**
 * Hides the other-option text, then runs the same save handling as an option click.
 */
public final class OtherOptionClickListener extends Lambda implements Function1 {
    
    public final OrderDetailInfo info;
    public final OrderDetailActivity activity;
    public final int position;

    public OtherOptionClickListener(OrderDetailActivity activity, OrderDetailInfo info, int position) {
        super(1);
        this.activity = activity;
        this.info = info;
        this.position = position;
    }
    @Override
    public final Object invoke(Object obj) {
        Intrinsics.n((View) obj, "it");
        OrderDetailActivity orderDetailActivity = activity;
        KProperty<Object>[] kProps = OrderDetailActivity.bindingDelegates;
        TextView tvOtherOpt = orderDetailActivity.getBinding().tvOtherOpt;
        Intrinsics.m(tvOtherOpt, "binding.tvOtherOpt");
        ViewExtKt.hide(tvOtherOpt);
        OrderDetailActivity.handleSaveClick(activity, info, position);
        return Unit.a;
    }
}
