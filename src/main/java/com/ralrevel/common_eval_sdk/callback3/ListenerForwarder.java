/*
 * Wraps one Function1 so that it can serve as both a window-insets listener and a Failure
 * callback. Insets are handed to the function and then returned unchanged. Failures go, together
 * with the same function, to PublicLogic$loadServerTime$1.onServerTimeError.
 */
package com.ralrevel.common_eval_sdk.callback3;

import android.view.View;

import com.privetor.retrofit.interfaces.Failure;
import com.ralrevel.common_eval_sdk.packages.PublicLogic$loadServerTime$1;
import kotlin.jvm.functions.Function1;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;

public final class ListenerForwarder implements Failure, OnApplyWindowInsetsListener {
    public final Function1 listener;

    public ListenerForwarder(Function1 listener) {
        this.listener = listener;
    }

    @Override
    public final WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat insets) {
        this.listener.invoke(insets);
        return insets;
    }

    @Override
    public final void onFailure(int code, String str, Throwable th) {
        PublicLogic$loadServerTime$1.onServerTimeError(this.listener, code, str, th);
    }
}
