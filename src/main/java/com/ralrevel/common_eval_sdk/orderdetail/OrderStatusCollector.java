/*
 * Collects order status responses. It shows the server message when the status is true, then
 * either closes the activity or reloads the order detail, depending on the returned order_status.
 */
package com.ralrevel.common_eval_sdk.orderdetail;

import com.ralrevel.ht_auction.data.BaseModel;
import com.ralrevel.ht_auction.module.order.OrderDetailActivity;
import com.ralrevel.ht_auction.utils.ScopeProvider;

public final class OrderStatusCollector implements kotlinx.coroutines.flow.FlowCollector {
    public final OrderDetailActivity activity;

    public final Object emit(Object value, kotlin.coroutines.Continuation continuation) {
        BaseModel boxing = (BaseModel) value;
        if (boxing.getStatus()) {
            ScopeProvider.showMessage(this.activity, boxing.getMsg());
        }
        // An order_status of "8" finishes the activity. Any other number, or text that fails to
        // parse such as "abc", triggers a reload.
        Integer orderStatus = kotlin.text.StringsKt.toIntOrNull(com.ralrevel.common_eval_sdk.util.CommonUtils.getStringValue(boxing.getData(), "order_status"));
        if (orderStatus == null || orderStatus.intValue() != 8) {
            OrderDetailActivity.loadOrderDetail(activity);
        } else {
            activity.finish();
        }
        return kotlin.Unit.INSTANCE;
    }

    public OrderStatusCollector(OrderDetailActivity activity) {
        this.activity = activity;
    }
}
