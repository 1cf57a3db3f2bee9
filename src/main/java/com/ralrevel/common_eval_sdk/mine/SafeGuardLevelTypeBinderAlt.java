/*
 * Item-type callback that hands the receiver and position to HashCombiner.layoutFor with
 * item_safeguard_level, differing from SafeGuardLevelTypeBinder only in the label string.
 */
package com.ralrevel.common_eval_sdk.mine;

import com.ralrevel.common_eval_sdk.check.HashCombiner;
import com.huitong.yunhuipai.R;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class SafeGuardLevelTypeBinderAlt extends Lambda implements Function2 {
    @Override
    public Object invoke(Object receiver, Object position) {
        return HashCombiner.layoutFor((Number) position, receiver, "$this$null",
                R.layout.item_safeguard_level);
    }

    public SafeGuardLevelTypeBinderAlt() {
        super(2);
    }
}
