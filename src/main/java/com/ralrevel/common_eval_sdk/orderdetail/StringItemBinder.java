/*
 * Layout binder registered through addInterfaceType for String models; it passes the model and its
 * numeric argument to ParamChecks.layoutOf together with the order-detail picture item layout.
 */
package com.ralrevel.common_eval_sdk.orderdetail;

import com.ralrevel.common_eval_sdk.check.ParamChecks;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class StringItemBinder extends Lambda implements Function2 {
    public StringItemBinder() {
        super(2);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        return ParamChecks.layoutOf((Number) p2, p1, "$this$addInterfaceType",
                com.huitong.yunhuipai.R.layout.item_order_detail_pic);
    }
}
