/*
 * Fills the logout alert with a logout button bound to the shared LogoutAction, followed by the
 * builder's standard cancel button. It is stateless, so it is exposed as a single shared instance.
 */
package com.ralrevel.ht_auction.module.mine;

import com.ralrevel.common_eval_sdk.http.DialogBuilder;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class LogoutDialogBuilder extends Lambda implements Function1 {
    public static final LogoutDialogBuilder instance = new LogoutDialogBuilder();

    public LogoutDialogBuilder() {
        super(1);
    }

    @Override
    public final Object invoke(Object dialogBuilder) {
        DialogBuilder $this$alert = (DialogBuilder) dialogBuilder;
        Intrinsics.checkNotNullParameter($this$alert, "$this$alert");
        // Only this button runs the logout; the cancel button added next only closes the choice.
        $this$alert.setButton("退出登录", LogoutAction.instance);
        DialogBuilder.addCancelButton($this$alert);
        return Unit.INSTANCE;
    }
}
