/*
 * Single-method contract for anything that can be stopped via cancel().
 */
package com.ralrevel.common_eval_sdk.util2;

public interface Cancelable {
    void cancel();
}
