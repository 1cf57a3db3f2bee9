/*
 * Zero-argument Kotlin function whose invoke always returns TRUE; BaseListActivity uses the shared
 * instance as its default onDefaultShow.
 */
package com.ralrevel.common_eval_sdk.n4;

public final class AlwaysTrueSupplier extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public static final AlwaysTrueSupplier instance = new AlwaysTrueSupplier();

    public AlwaysTrueSupplier() {
        super(0);
    }

    public final Boolean invoke() {
        return Boolean.TRUE;
    }
}
