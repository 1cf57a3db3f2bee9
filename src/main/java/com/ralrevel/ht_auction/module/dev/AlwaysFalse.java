/*
 * Supplies one shared no-argument function that always returns false; DevActivity uses it as its
 * navigate-up fallback.
 */
package com.ralrevel.ht_auction.module.dev;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;


public final class AlwaysFalse extends Lambda implements Function0 {

    public static final AlwaysFalse instance = new AlwaysFalse();

    public AlwaysFalse() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return Boolean.valueOf(false);
    }
}
