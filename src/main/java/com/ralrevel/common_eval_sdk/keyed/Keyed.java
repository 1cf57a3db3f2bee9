/*
 * Contract for objects that expose their identity as a string key.
 */
package com.ralrevel.common_eval_sdk.keyed;

public interface Keyed {
    String key();
}
