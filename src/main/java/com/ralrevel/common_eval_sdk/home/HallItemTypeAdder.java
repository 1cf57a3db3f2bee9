/*
 * Two-argument callback that HomeFragment passes to addInterfaceType for AuctionRoom. It hands its
 * arguments, a label and the item_home_auction_hall layout ID to HashCombiner.checkedLayout and
 * returns that call's result.
 */
package com.ralrevel.common_eval_sdk.home;

import com.ralrevel.common_eval_sdk.check.HashCombiner;
import com.huitong.yunhuipai.R;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class HallItemTypeAdder extends Lambda implements Function2 {
    public HallItemTypeAdder() {
        super(2);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return HashCombiner.checkedLayout((Number) obj2, obj, "$this$addInterfaceType",
                R.layout.item_home_auction_hall);
    }
}
