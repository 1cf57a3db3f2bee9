/*
 * Item-type callback that hands the receiver and position to HashCombiner.layoutFor, together with
 * the item_safeguard_level layout, which is the same for every position.
 */
package com.ralrevel.common_eval_sdk.mine;

import com.ralrevel.common_eval_sdk.check.HashCombiner;
import com.huitong.yunhuipai.R;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class SafeGuardLevelTypeBinder extends Lambda implements Function2 {
    @Override
    public Object invoke(Object receiver, Object position) {
        return HashCombiner.layoutFor((Number) position, receiver, "$this$addInterfaceType",
                R.layout.item_safeguard_level);
    }

    public SafeGuardLevelTypeBinder() {
        super(2);
    }
}
