package com.ralrevel.common_eval_sdk.asset;

import com.ralrevel.common_eval_sdk.check.HashCombiner;
import com.ralrevel.common_eval_sdk.functions.Function2;
import com.ralrevel.common_eval_sdk.kotlin.Lambda;
import com.huitong.yunhuipai.R;

public final class FilterTagBinder extends Lambda implements Function2 {
    public FilterTagBinder() {
        super(2);
    }

    @Override
    public final Object invoke(Object model, Object viewType) {
        return HashCombiner.layoutOf((Number) viewType, model, "$this$addInterfaceType", R.layout.item_auction_asset_filter_tag);
    }
}
