/*
 * A main-looper Handler that forwards each message to a wrapped handler. It logs any Exception
 * from the wrapped handler instead of rethrowing it, so one failing message does not crash the
 * main thread. Errors still propagate.
 */
package com.ralrevel.common_eval_sdk.toast;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;
import kotlin.jvm.internal.Intrinsics;


public final class ToastHandler extends Handler {
    public final Handler delegate;

    @Override
    public final void handleMessage(Message message) {
        Intrinsics.checkNotNullParameter(message, "msg");
        try {
            this.delegate.handleMessage(message);
        } catch (Exception e) {
            Log.w("ToastCompat", "handler toast error: ", e);
        }
    }

    public ToastHandler(Handler handler) {
        super(Looper.getMainLooper(), null);
        this.delegate = handler;
    }
}
