/*
 * Click handler that first hides the binding's tvOtherOpt view, then forwards the captured
 * activity, info and position to OrderDetailActivity.handleSaveClick, as OptionClickListener does.
 */
package com.ralrevel.common_eval_sdk.orderdetail;

import android.view.View;
import android.widget.TextView;

import com.ralrevel.common_eval_sdk.padding.ViewExtKt;
import com.ralrevel.ht_auction.module.order.OrderDetailActivity;
import com.ralrevel.ht_auction.module.order.data.OrderDetailInfo;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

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
        Intrinsics.checkNotNullParameter((View) obj, "it");
        OrderDetailActivity orderDetailActivity = activity;
        TextView tvOtherOpt = orderDetailActivity.getBinding().tvOtherOpt;
        Intrinsics.checkNotNullExpressionValue(tvOtherOpt, "binding.tvOtherOpt");
        // Hiding comes before the save call, so the view is already hidden even if handleSaveClick
        // throws, unless handleSaveClick shows it again.
        ViewExtKt.hide(tvOtherOpt);
        // The same static entry point as OptionClickListener, so both buttons share one save path
        // and differ only in the hiding step above.
        OrderDetailActivity.handleSaveClick(activity, info, position);
        return Unit.INSTANCE;
    }
}
