/*
 * A function of item and position that ignores both and always returns the same layout id, so
 * every row shares one view type.
 */
package com.ralrevel.common_eval_sdk.stash;

import com.huitong.yunhuipai.R;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

/**
 * Type resolver used when StashItemInfo is registered as a concrete type: every row takes the
 * manager item layout.
 */
public final class ManagerTypeLayoutProvider extends Lambda implements Function2 {
    public ManagerTypeLayoutProvider() {
        super(2);
    }

    @Override
    public Object invoke(Object item, Object position) {
        return R.layout.item_stash_manager;
    }
}
