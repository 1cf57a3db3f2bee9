package com.ralrevel.common_eval_sdk.packages.list;

import com.ralrevel.common_eval_sdk.types.Unit;
import com.ralrevel.common_eval_sdk.functions.Function1;
import com.ralrevel.common_eval_sdk.kotlin.Lambda;

/**
 * No-op delete callback used when no callback is given.
 */
public final class DefaultDeleteCallback extends Lambda implements Function1 {
    public static final DefaultDeleteCallback INSTANCE = new DefaultDeleteCallback();

    public DefaultDeleteCallback() {
        super(1);
    }

    @Override
    public Object invoke(Object p1) {
        // Unboxes the argument as a Number; a non-Number argument throws ClassCastException.
        this.invoke(((Number) p1).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(int it) {
    }
}
