/*
 * Two-argument callback that returns HashCombiner.layoutOf for the view type and model, passing
 * the label $this$addInterfaceType and the item_auction_asset_filter_tag layout.
 */
package com.ralrevel.common_eval_sdk.asset;

import com.ralrevel.common_eval_sdk.check.HashCombiner;
import com.huitong.yunhuipai.R;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class FilterTagBinder extends Lambda implements Function2 {
    public FilterTagBinder() {
        super(2);
    }

    @Override
    public final Object invoke(Object model, Object viewType) {
        return HashCombiner.layoutOf((Number) viewType, model, "$this$addInterfaceType", R.layout.item_auction_asset_filter_tag);
    }
}
