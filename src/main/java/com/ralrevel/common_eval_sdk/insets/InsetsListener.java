/*
 * Passes state, activity and kind to WindowInsetsListener unchanged and adds no behaviour.
 */
package com.ralrevel.common_eval_sdk.insets;

/** The keyboard follower (see WindowInsetsListener) under the name the orders screen uses. */
public final class InsetsListener extends WindowInsetsListener {
    public InsetsListener(Object state, Object activity, int kind) {
        super(state, activity, kind);
    }
}
