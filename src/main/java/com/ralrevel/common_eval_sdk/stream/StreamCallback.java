/*
 * One-method sink; items and errors arrive through the same untyped parameter.
 */
package com.ralrevel.common_eval_sdk.stream;

/** Gets what a stream hands on (an item or an error). */
public interface StreamCallback {
    void handle(Object value);
}
