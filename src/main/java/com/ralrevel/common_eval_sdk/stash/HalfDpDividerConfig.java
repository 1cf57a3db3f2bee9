/*
 * Styles a DefaultDecoration as a thin line between items, with no line before the first item or
 * after the last.
 */
package com.ralrevel.common_eval_sdk.stash;

import com.ralrevel.common_eval_sdk.views.ViewBindings;
import com.drake.brv.DefaultDecoration;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class HalfDpDividerConfig extends Lambda implements Function1 {
    public static final HalfDpDividerConfig INSTANCE = new HalfDpDividerConfig();

    public HalfDpDividerConfig() {
        super(1);
    }

    @Override
    public final Object invoke(Object divider) {
        DefaultDecoration itemDivider = (DefaultDecoration) divider;
        // The width comes from ViewBindings.dp(0.5); BRV's second argument is its dp flag, and
        // false keeps the value as given.
        itemDivider.setDivider(ViewBindings.dp(0.5d), false);
        // Turning off both edge lines leaves dividers only between adjacent items.
        itemDivider.startVisible = false;
        itemDivider.endVisible = false;
        return Unit.INSTANCE;
    }
}
