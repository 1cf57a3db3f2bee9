/*
 * Shares one empty Callback object that every caller can pass instead of making its own.
 */
package com.ralrevel.common_eval_sdk.delegate;

/** The defaults of a fragment's view-binding delegate: the callback it is made with (none needed). */
public final class ViewBindingDefaults {
    public static final class Callback {
    }

    public static final Callback callback = new Callback();
}
