/*
 * Sets a DefaultDecoration to leave an 8 dp gap between items.
 */
package com.ralrevel.common_eval_sdk.stash;

import com.ralrevel.common_eval_sdk.views.ViewBindings;
import com.drake.brv.DefaultDecoration;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class SpacingDividerConfig extends Lambda implements Function1 {
    public static final SpacingDividerConfig INSTANCE = new SpacingDividerConfig();

    public SpacingDividerConfig() {
        super(1);
    }

    @Override
    public final Object invoke(Object divider) {
        DefaultDecoration itemDivider = (DefaultDecoration) divider;
        // Gap size from ViewBindings.dp(8); false is BRV's dp flag, so the number is not scaled
        // again.
        itemDivider.setDivider(ViewBindings.dp(8), false);
        itemDivider.orientation = 3;
        return Unit.INSTANCE;
    }
}
