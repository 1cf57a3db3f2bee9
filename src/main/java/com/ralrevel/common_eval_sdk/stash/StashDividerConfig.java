/*
 * Configures the stash list divider. It passes a 10 dp gap to setDivider, then sets endVisible to
 * true and startVisible to false. StashListFragment applies the shared INSTANCE through
 * FragmentUtils.setDivider.
 */
package com.ralrevel.common_eval_sdk.stash;

import com.drake.brv.DefaultDecoration;
import com.ralrevel.common_eval_sdk.views.ViewBindings;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class StashDividerConfig extends Lambda implements Function1 {
    public static final StashDividerConfig INSTANCE = new StashDividerConfig();

    public StashDividerConfig() {
        super(1);
    }

    @Override
    public final Object invoke(Object o) {
        DefaultDecoration divider = (DefaultDecoration) o;
        Intrinsics.checkNotNullParameter(divider, "$this$divider");
        divider.setDivider(ViewBindings.getDp(10), false);
        divider.endVisible = true;
        divider.startVisible = false;
        return Unit.INSTANCE;
    }
}
