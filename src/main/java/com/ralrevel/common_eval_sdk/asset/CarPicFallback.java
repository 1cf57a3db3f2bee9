/*
 * Two-argument callback that returns HashCombiner.layoutOf for the view type and model, passing
 * the label $this$null and the item_auction_detail_car_pic layout.
 */
package com.ralrevel.common_eval_sdk.asset;

import com.ralrevel.common_eval_sdk.check.HashCombiner;
import com.huitong.yunhuipai.R;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class CarPicFallback extends Lambda implements Function2 {
    public CarPicFallback() {
        super(2);
    }

    @Override
    public final Object invoke(Object model, Object viewType) {
        return HashCombiner.layoutOf((Number) viewType, model, "$this$null", R.layout.item_auction_detail_car_pic);
    }
}
