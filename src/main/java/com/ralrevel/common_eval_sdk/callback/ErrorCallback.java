/*
 * Adds nothing to SuccessCallback. Both constructors forward, so a null context still falls back
 * to the app context.
 */
package com.ralrevel.common_eval_sdk.callback;

import android.content.Context;

/** The location answer (see SuccessCallback) under the name this side of the request uses. */
public final class ErrorCallback extends SuccessCallback {
    public ErrorCallback(Object callback) { super(callback); }
    public ErrorCallback(Context context, Object callback) { super(context, callback); }
}
