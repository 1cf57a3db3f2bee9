/*
 * Sets up an alert dialog with one acknowledge button; the delay tip uses a single shared instance
 * of it.
 */
package com.ralrevel.ht_auction.module.auction.asset;

import com.ralrevel.common_eval_sdk.http.DialogBuilder;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class KnownAlertAction extends Lambda implements Function1 {
    public static final KnownAlertAction INSTANCE = new KnownAlertAction();

    @Override
    public final Object invoke(Object o) {
        DialogBuilder $this$alert = (DialogBuilder) o;
        Intrinsics.checkNotNullParameter($this$alert, "$this$alert");
        // Passing null leaves the button with no click handler of its own.
        $this$alert.setButton("我知道了", null);
        return Unit.INSTANCE;
    }

    public KnownAlertAction() {
        super(1);
    }
}
