/*
 * Two-argument function that forwards its view type and receiver, labelled for addInterfaceType
 * registration, to HashCombiner.bindLayout with the car info row layout, returning its result.
 */
package com.ralrevel.common_eval_sdk.assetdetail;

import com.ralrevel.common_eval_sdk.check.HashCombiner;
import com.huitong.yunhuipai.R;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class CarInfoLayoutFactory extends Lambda implements Function2 {
    @Override
    public final Object invoke(Object receiver, Object viewType) {
        return HashCombiner.bindLayout((Number) viewType, receiver, "$this$addInterfaceType", R.layout.item_auction_detail_car_info);
    }

    public CarInfoLayoutFactory() {
        super(2);
    }
}
