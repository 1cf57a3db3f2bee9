/*
 * Dismiss listener for a popup on the order detail screen; when the popup closes, it sets the
 * activity window's alpha back to 1.0f, fully opaque, through CommonUtils.setWindowAlpha0.
 */
package com.ralrevel.common_eval_sdk.orderdetail;

import android.widget.PopupWindow;

import com.ralrevel.common_eval_sdk.util.CommonUtils;
import com.ralrevel.ht_auction.module.order.OrderDetailActivity;
import kotlin.jvm.internal.Intrinsics;

public final class PopupDismissListener implements PopupWindow.OnDismissListener {
    public final OrderDetailActivity this_setupViews;

    public PopupDismissListener(OrderDetailActivity orderDetailActivity) {
        this.this_setupViews = orderDetailActivity;
    }

    @Override
    public final void onDismiss() {
        OrderDetailActivity orderDetailActivity = this.this_setupViews;
        Intrinsics.checkNotNullParameter(orderDetailActivity, "this$0");
        CommonUtils.setWindowAlpha0(orderDetailActivity, 1.0f);
    }
}
