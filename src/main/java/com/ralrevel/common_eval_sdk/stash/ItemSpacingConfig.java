/*
 * Configures a DefaultDecoration divider. It passes an 8 dp gap to setDivider with false as the
 * second argument, then sets orientation to 3. The single shared INSTANCE serves as the
 * configuration lambda.
 */
package com.ralrevel.common_eval_sdk.stash;

import com.drake.brv.DefaultDecoration;
import com.ralrevel.common_eval_sdk.views.ViewBindings;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ItemSpacingConfig extends Lambda implements Function1 {
    public static final ItemSpacingConfig INSTANCE = new ItemSpacingConfig();

    public ItemSpacingConfig() {
        super(1);
    }

    @Override
    public final Object invoke(Object o) {
        DefaultDecoration divider = (DefaultDecoration) o;
        Intrinsics.checkNotNullParameter(divider, "$this$divider");
        divider.setDivider(ViewBindings.getDp(8), false);
        divider.orientation = 3;
        return Unit.INSTANCE;
    }
}
