/*
 * A two-argument suspend lambda that, when run, sets one TextView's text colour from a fixed hex
 * string. Each call to invoke builds a fresh instance through create, bound to the caller's
 * continuation, and then runs invokeSuspend on that new instance.
 */
package com.ralrevel.common_eval_sdk.login;

import android.graphics.Color;
import android.widget.TextView;

import com.ralrevel.common_eval_sdk.util.CommonUtils;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;

@DebugMetadata(
        c = "com.ralrevel.ht_auction.module.login.LoginHelp$countDown$3",
        f = "LoginHelp.kt",
        l = {},
        m = "invokeSuspend"
)
public final class ErrorColorSetter extends SuspendLambda implements Function2<Object, Object, Object> {
    public final TextView textView;

    public ErrorColorSetter(TextView textView, Continuation<? super ErrorColorSetter> continuation) {
        // The arity of 2 passed to the superclass matches Function2.
        super(2, (Continuation) continuation);
        this.textView = textView;
    }

    // Only the TextView is carried over to the copy; the value argument is ignored.
    public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
        return (Continuation)(new ErrorColorSetter(this.textView, (Continuation) continuation));
    }

    public final Object invoke(Object value, Object continuation) {
        // The first argument is dropped, and invokeSuspend receives Unit rather than a real
        // result.
        return ((ErrorColorSetter)(Object)this.create(value, (Continuation)continuation)).invokeSuspend(Unit.INSTANCE);
    }

    public final Object invokeSuspend(Object $result) {
        // The result goes through CommonUtils.throwOnFailure before the view is touched.
        CommonUtils.throwOnFailure($result);
        // Nothing here suspends, so Unit is returned after a single colour change.
        this.textView.setTextColor(Color.parseColor("#fb5858"));
        return Unit.INSTANCE;
    }
}
