/*
 * Layout binder that passes the model and its numeric argument to ParamChecks.layoutOf with the
 * order-detail picture item layout; PicListSetupAction stores it in typePool when String is not
 * registered as an interface type.
 */
package com.ralrevel.common_eval_sdk.orderdetail;

import com.ralrevel.common_eval_sdk.check.ParamChecks;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class NullItemBinder extends Lambda implements Function2 {
    public NullItemBinder() {
        super(2);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        return ParamChecks.layoutOf((Number) p2, p1, "$this$null",
                com.huitong.yunhuipai.R.layout.item_order_detail_pic);
    }
}
