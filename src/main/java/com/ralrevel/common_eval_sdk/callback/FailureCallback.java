/*
 * A subclass of SuccessCallback that adds only a name. Its constructors forward unchanged, so it
 * behaves identically on success and on failure.
 */
package com.ralrevel.common_eval_sdk.callback;

import android.content.Context;

/** The location answer (see SuccessCallback) under the name this side of the request uses. */
public final class FailureCallback extends SuccessCallback {
    public FailureCallback(Object callback) { super(callback); }
    public FailureCallback(Context context, Object callback) { super(context, callback); }
}
