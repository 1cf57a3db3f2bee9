/*
 * Single-method callback; the result arrives untyped, so receivers must cast it.
 */
package com.ralrevel.common_eval_sdk.result;

/** Gets the result a started screen handed back. */
public interface ResultCallback {
    void onResult(Object result);
}
