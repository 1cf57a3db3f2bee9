/*
 * Returns the basic stash item layout id as the view type for every StashItem row, whatever the
 * item or position.
 */
package com.ralrevel.common_eval_sdk.stash;

import com.huitong.yunhuipai.R;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class StashBasicTypeResolver extends Lambda implements Function2 {
    public static final StashBasicTypeResolver INSTANCE = new StashBasicTypeResolver();

    public StashBasicTypeResolver() {
        super(2);
    }

    @Override
    public final Object invoke(Object item, Object position) {
        // Ignoring both arguments means all StashItem rows share one recycled view pool.
        return Integer.valueOf(R.layout.item_stash_basic);
    }
}
