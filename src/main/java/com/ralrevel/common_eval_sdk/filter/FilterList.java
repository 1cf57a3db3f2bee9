/*
 * Chains selectors by priority: the array order is the order they are asked in, and the first
 * non-null answer wins.
 */
package com.ralrevel.common_eval_sdk.filter;

import kotlin.jvm.functions.Function1;

/**
 * Stand-in for the camera library's firstAvailable selector (Fotoapparat is not served): asks each
 * selector in turn and takes the first choice one of them makes; null when none can choose.
 */
public final class FilterList implements Function1<Iterable<?>, Object> {
    private final Function1[] selectors;

    public FilterList(Function1[] selectors) {
        this.selectors = selectors;
    }

    @Override
    @SuppressWarnings("unchecked")
    public Object invoke(Iterable<?> available) {
        for (Function1 selector : selectors) {
            // Null entries are skipped. Every selector asked gets the same available iterable, so
            // it is walked once per selector.
            Object choice = selector == null ? null : selector.invoke(available);
            if (choice != null) return choice;
        }
        return null;
    }
}
