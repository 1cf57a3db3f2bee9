/*
 * Two-argument function returning HashCombiner.layoutFor for the item_safeguard_detail layout,
 * with the second argument cast to Number and the label "$this$null".
 */
package com.ralrevel.common_eval_sdk.mine;

import com.ralrevel.common_eval_sdk.check.HashCombiner;
import com.huitong.yunhuipai.R;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class SafeGuardDetailDefault extends Lambda implements Function2 {
    public SafeGuardDetailDefault() {
        super(2);
    }

    public final Object invoke(Object obj, Object obj2) {
        return HashCombiner.layoutFor((Number) obj2, obj, "$this$null", R.layout.item_safeguard_detail);
    }
}
