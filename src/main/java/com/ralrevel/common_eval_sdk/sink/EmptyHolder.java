/*
 * Shared singletons: an untyped EMPTY holder and a memberless NoOpSink.
 */
package com.ralrevel.common_eval_sdk.sink;

public final class EmptyHolder<R> {
    public static final EmptyHolder<?> EMPTY = new EmptyHolder<Object>();
    public static final NoOpSink NO_OP = new NoOpSink<Object>();

    public static final class NoOpSink<T> implements Sink<T> {
    }
}
