/*
 * A three-argument suspend lambda that resets a countdown TextView: its colour comes from the
 * theme's secondary colour resource and its text becomes a fixed resend label. Each invoke builds
 * a fresh instance holding the same view and activity and runs invokeSuspend on it.
 */
package com.ralrevel.common_eval_sdk.login;

import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import com.ralrevel.common_eval_sdk.util.CommonUtils;
import com.huitong.yunhuipai.R;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import androidx.core.content.ContextCompat;

@DebugMetadata(
        c = "com.ralrevel.ht_auction.module.login.LoginHelp$countDown$4",
        f = "LoginHelp.kt",
        l = {},
        m = "invokeSuspend"
)
public final class ResendTextAction extends SuspendLambda implements Function3<Object, Object, Object, Object> {
    public final FragmentActivity context;
    public final TextView textView;

    public ResendTextAction(TextView textView, FragmentActivity context, Continuation<? super ResendTextAction> continuation) {
        // The arity of 3 matches Function3.
        super(3, (Continuation) continuation);
        this.textView = textView;
        this.context = context;
    }

    public final Object invoke(Object $this$catch, Object it, Object continuation) {
        // The first two arguments are ignored; only the continuation is passed to the new
        // instance, which runs with Unit as its result.
        return (new ResendTextAction(this.textView, this.context, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    public final Object invokeSuspend(Object $result) {
        // Failure is checked through CommonUtils before any view update.
        CommonUtils.throwOnFailure($result);
        // ContextCompat.getColor resolves the resource through the stored activity, so that
        // activity must be alive when this runs.
        this.textView.setTextColor(ContextCompat.getColor(this.context, R.color.md_theme_secondary));
        this.textView.setText("重新获取");
        return Unit.INSTANCE;
    }
}
