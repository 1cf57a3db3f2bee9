/*
 * Sets a DefaultDecoration to draw half-dp dividers only between items, never at the list's start
 * or end.
 */
package com.ralrevel.common_eval_sdk.stash;

import com.ralrevel.common_eval_sdk.views.ViewBindings;
import com.drake.brv.DefaultDecoration;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class HalfDpDividerSetup extends Lambda implements Function1 {
    public static final HalfDpDividerSetup INSTANCE = new HalfDpDividerSetup();

    public HalfDpDividerSetup() {
        super(1);
    }

    @Override
    public final Object invoke(Object divider) {
        DefaultDecoration itemDivider = (DefaultDecoration) divider;
        // ViewBindings.dp(0.5) gives the line width; false tells BRV not to treat that number as
        // dp again.
        itemDivider.setDivider(ViewBindings.dp(0.5d), false);
        // With start and end hidden, a single-item list shows no divider at all.
        itemDivider.startVisible = false;
        itemDivider.endVisible = false;
        return Unit.INSTANCE;
    }
}
