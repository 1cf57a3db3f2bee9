package com.ralrevel.common_eval_sdk.home;

import com.ralrevel.common_eval_sdk.check.HashCombiner;
import com.ralrevel.common_eval_sdk.functions.Function2;
import com.ralrevel.common_eval_sdk.kotlin.Lambda;
import com.huitong.yunhuipai.R;

/**
 * Layout provider for AuctionRoom in the plain type pool. It yields the same hall item layout as
 * the interface path.
 */
public final class HallItemTypeFallback extends Lambda implements Function2 {
    public HallItemTypeFallback() {
        super(2);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return HashCombiner.checkedLayout((Number) obj2, obj, "$this$null",
                R.layout.item_home_auction_hall);
    }
}
