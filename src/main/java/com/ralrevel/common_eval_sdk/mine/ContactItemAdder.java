/*
 * Two-argument function whose result comes from HashCombiner.layoutFor, given the second argument
 * cast to Number and the item_mine_contact layout.
 */
package com.ralrevel.common_eval_sdk.mine;

import com.ralrevel.common_eval_sdk.check.HashCombiner;
import com.huitong.yunhuipai.R;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class ContactItemAdder extends Lambda implements Function2 {
    public ContactItemAdder() {
        super(2);
    }

    public final Object invoke(Object obj, Object obj2) {
        // The cast throws ClassCastException if the second argument is not a Number.
        return HashCombiner.layoutFor((Number) obj2, obj, "$this$addInterfaceType", R.layout.item_mine_contact);
    }
}
