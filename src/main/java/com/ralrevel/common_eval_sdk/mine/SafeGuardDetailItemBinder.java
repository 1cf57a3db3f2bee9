package com.ralrevel.common_eval_sdk.mine;

import com.ralrevel.common_eval_sdk.functions.Function2;
import com.ralrevel.common_eval_sdk.kotlin.Lambda;
import com.ralrevel.common_eval_sdk.check.HashCombiner;
import com.huitong.yunhuipai.R;

/**
 * Layout provider used with addInterfaceType; every item maps to item_safeguard_detail.
 */
public final class SafeGuardDetailItemBinder extends Lambda implements Function2 {
    public SafeGuardDetailItemBinder() {
        super(2);
    }

    public final Object invoke(Object obj, Object obj2) {
        return HashCombiner.layoutFor((Number) obj2, obj, "$this$addInterfaceType", R.layout.item_safeguard_detail);
    }
}
