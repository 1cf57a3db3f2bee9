/*
 * Answers null for any input, and DEFAULT is the one shared instance, so a selector chain moves
 * past it or ends with null.
 */
package com.ralrevel.common_eval_sdk.filter;

import kotlin.jvm.functions.Function1;

/**
 * Stand-in for the camera library's sensor sensitivity selector (Fotoapparat is not served):
 * DEFAULT chooses nothing, so the camera keeps its own ISO setting.
 */
public final class FilterMode implements Function1<Iterable<?>, Object> {
    public static final FilterMode DEFAULT = new FilterMode();

    @Override
    public Object invoke(Iterable<?> available) {
        return null;
    }
}
