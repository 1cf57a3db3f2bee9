/*
 * Supplies the item layout for addInterfaceType registration. It delegates to
 * LayoutChecks.layoutId with the position, the item, that parameter's name and
 * R.layout.item_stash_manager.
 */
package com.ralrevel.common_eval_sdk.stash;

import com.ralrevel.common_eval_sdk.check.LayoutChecks;
import com.huitong.yunhuipai.R;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class ManagerLayoutProvider extends Lambda implements Function2 {
    public ManagerLayoutProvider() {
        super(2);
    }

    @Override
    public Object invoke(Object $this$addInterfaceType, Object position) {
        return LayoutChecks.layoutId((Number) position, $this$addInterfaceType, "$this$addInterfaceType",
                R.layout.item_stash_manager);
    }

}
