/*
 * What each state number means is left to each implementation.
 */
package com.ralrevel.common_eval_sdk.base;

/** A part with a state that can be released. */
public interface Component {
    void release();

    int getState();
}
