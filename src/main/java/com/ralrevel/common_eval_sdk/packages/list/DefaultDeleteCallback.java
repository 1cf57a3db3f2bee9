/*
 * Does nothing with the remaining item count it receives; SDKLocalListAdapter uses it when built
 * without a delete callback, and the generic invoke unboxes the argument as a Number and returns
 * Unit.
 */
package com.ralrevel.common_eval_sdk.packages.list;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;


public final class DefaultDeleteCallback extends Lambda implements Function1 {
    public static final DefaultDeleteCallback INSTANCE = new DefaultDeleteCallback();

    public DefaultDeleteCallback() {
        super(1);
    }

    @Override
    public Object invoke(Object p1) {
        this.invoke(((Number) p1).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(int it) {
    }
}
