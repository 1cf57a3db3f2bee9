/*
 * Callback that HomeFragment puts into the adapter's typePool for AuctionRoom when the interface
 * path is not taken. It forwards its two arguments, a different label and the same hall item
 * layout to HashCombiner.checkedLayout.
 */
package com.ralrevel.common_eval_sdk.home;

import com.ralrevel.common_eval_sdk.check.HashCombiner;
import com.huitong.yunhuipai.R;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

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
