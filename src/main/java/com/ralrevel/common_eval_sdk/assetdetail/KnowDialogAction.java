/*
 * Alert configurator that adds a single "我知道了" button with a null click handler. It holds no
 * state, so the one INSTANCE is reused for every alert.
 */
package com.ralrevel.common_eval_sdk.assetdetail;

import com.ralrevel.common_eval_sdk.http.DialogBuilder;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class KnowDialogAction extends Lambda implements Function1 {
    public static final KnowDialogAction INSTANCE = new KnowDialogAction();

    @Override
    public final Object invoke(Object receiver) {
        DialogBuilder dialogBuilder = (DialogBuilder) receiver;
        Intrinsics.checkNotNullParameter(dialogBuilder, "$this$alert");
        dialogBuilder.setButton("我知道了", null);
        return Unit.INSTANCE;
    }

    public KnowDialogAction() {
        super(1);
    }
}
