/*
 * Same binding as OrderPicItemFactory, with the same order picture item layout but a different
 * receiver label string.
 */
package com.ralrevel.common_eval_sdk.orderdetail;

public final class OrderPicNullItemFactory
        extends kotlin.jvm.internal.Lambda
        implements kotlin.jvm.functions.Function2 {
    @Override
    public final Object invoke(Object p1, Object p2) {
        return com.ralrevel.common_eval_sdk.check.HashCombiner.bindLayout((Number) p2, p1, "$this$null",
                com.huitong.yunhuipai.R.layout.item_order_detail_pic);
    }

    public OrderPicNullItemFactory() {
        super(2);
    }
}
