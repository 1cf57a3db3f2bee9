/*
 * Two-argument layout factory that passes the second argument as a number to
 * HashCombiner.bindLayout, together with the order picture item layout id.
 */
package com.ralrevel.common_eval_sdk.orderdetail;

public final class OrderPicItemFactory
        extends kotlin.jvm.internal.Lambda
        implements kotlin.jvm.functions.Function2 {
    @Override
    public final Object invoke(Object p1, Object p2) {
        return com.ralrevel.common_eval_sdk.check.HashCombiner.bindLayout((Number) p2, p1, "$this$addInterfaceType",
                com.huitong.yunhuipai.R.layout.item_order_detail_pic);
    }

    public OrderPicItemFactory() {
        super(2);
    }
}
