/*
 * Item-type function used when String models are put into the adapter's type pool. It returns
 * whatever HashCombiner.layoutFor gives for the Number argument, the receiver, the name
 * "$this$null" and the item_order_detail_pic layout.
 */
package com.ralrevel.common_eval_sdk.orderdetail;

import com.ralrevel.common_eval_sdk.check.HashCombiner;
import com.huitong.yunhuipai.R;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class ImageItemFallbackType extends Lambda implements Function2 {

    public ImageItemFallbackType() {
        super(2);
    }
    @Override
    public final Object invoke(Object obj, Object obj2) {
        return HashCombiner.layoutFor((Number) obj2, obj, "$this$null", R.layout.item_order_detail_pic);
    }
}
