/*
 * Stateless divider setup for a BRV DefaultDecoration that sets the divider to 8 with the flag
 * true and the orientation field to 3.
 */
package com.ralrevel.common_eval_sdk.mine;

import com.drake.brv.DefaultDecoration;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class DividerConfigurator extends Lambda implements Function1 {
    /**
     * Holds no fields, so one shared instance serves every caller.
     */
    public static final DividerConfigurator instance = new DividerConfigurator();

    @Override
    public Object invoke(Object receiver) {
        // The receiver must be a DefaultDecoration; this cast throws otherwise.
        DefaultDecoration config = (DefaultDecoration) receiver;
        Intrinsics.checkNotNullParameter(config, "$this$divider");
        config.setDivider(8, true);
        config.orientation = 3;
        return Unit.INSTANCE;
    }

    public DividerConfigurator() {
        super(1);
    }
}
