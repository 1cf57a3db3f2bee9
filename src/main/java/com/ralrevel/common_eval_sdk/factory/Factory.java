/*
 * Has a single abstract method, so a lambda or a constructor reference can implement it.
 */
package com.ralrevel.common_eval_sdk.factory;

/** Makes a new, empty object of type T each time it is asked. */
public interface Factory<T> {
    T create();
}
