/*
 * Type-to-layout callback that maps every WorkShopInfo item to the item_workshop layout, whatever
 * its position. One shared INSTANCE is enough because it holds no state.
 */
package com.ralrevel.common_eval_sdk.workshop;

import com.ralrevel.ht_auction.module.workshop.data.WorkShopInfo;
import com.huitong.yunhuipai.R;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class WorkshopLayoutProvider extends Lambda implements Function2 {
    public static final WorkshopLayoutProvider INSTANCE = new WorkshopLayoutProvider();

    public WorkshopLayoutProvider() {
        // Arity 2: it receives the item and its position.
        super(2);
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        WorkShopInfo $this$addType = (WorkShopInfo) o;
        ((Number) o1).intValue();
        Intrinsics.checkNotNullParameter($this$addType, "$this$addType");
        // The layout id is returned boxed, because the function returns Object.
        return R.layout.item_workshop;
    }
}
